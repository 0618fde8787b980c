/*
 * Fills one row of the speech list from a Speech: time, title, hall, moderators, speakers,
 * parallel-session count, favorite star and a bottom divider. bind is the single entry point. It
 * hides each optional block when its data is empty, then moves a 32dp right padding onto whichever
 * of hall, moderators/speakers or title ends up carrying it. getModeratorsLine and getSpeakersLine
 * turn speaker lists into comma-separated text, and create builds the holder from the
 * item_list_speech layout.
 */
package pro.zensatro.zensatro.screens.program.list;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.models.content.speech.Speech;
import pro.zensatro.zensatro.models.content.users.Speaker;
import pro.zensatro.zensatro.screens.base.holders.BaseViewHolder;
import pro.zensatro.zensatro.support.utils.DateUtils;
import pro.zensatro.zensatro.support.utils.StringUtils;

public class SpeechHolder extends BaseViewHolder {

    @BindView(R.id.speech_title)
    TextView titleView;

    @BindView(R.id.speech_title_group)
    View groupIcon;

    @BindView(R.id.speech_time)
    TextView timeView;

    @BindView(R.id.speech_speakers_layout)
    View speakersLayout;

    @BindView(R.id.speech_speakers_line)
    TextView speakersLineView;

    @BindView(R.id.speech_moderators_layout)
    View moderatorsLayout;

    @BindView(R.id.speech_moderators_line)
    TextView moderatorsLineView;

    @BindView(R.id.speech_hall_layout)
    View hallLayout;

    @BindView(R.id.speech_hall)
    TextView hallView;

    @BindView(R.id.speech_parallel_count)
    TextView parallelCountView;

    @BindView(R.id.speech_favorite_icon)
    ImageView favoriteIcon;

    @BindView(R.id.speech_bottom_divider)
    View bottomDivider;

    public SpeechHolder(View itemView) {
        super(itemView);
    }

    /**
     * Holders are recycled, so each optional block's visibility is set in both branches of its
     * condition; leaving one out would keep the state of the previously bound speech.
     */
    public void bind(Speech speech, boolean showDivider) {
        Context context = itemView.getContext();

        // A speech in progress gets the red accent; the same color is reused below for the
        // parallel count label.
        @ColorRes
        int colorRes = speech.isNow() ? R.color.main_red : R.color.ui_text_gray;
        int color = ContextCompat.getColor(context, colorRes);

        timeView.setTextColor(color);
        timeView.setText(DateUtils.formatSpeechTime(speech));

        int childSpeechesCount = speech.getChildSpeeches().size();
        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not the
        // speech has child speeches.
        groupIcon.setVisibility(childSpeechesCount == 0 ? View.INVISIBLE : View.VISIBLE);

        // getDimension returns pixels for the current density; the int cast drops any fraction.
        final int hallRightPadding32 = (int) context.getResources().getDimension(R.dimen.ui_margin_32dp);

        String hall = speech.getHallName();

        hallView.setText(hall);

        boolean hallIsEmpty = StringUtils.isEmpty(hall);
        // hallIsEmpty also decides the right padding of the moderators, speakers and title blocks
        // below.
        if (hallIsEmpty) {
            hallLayout.setVisibility(View.GONE);
        } else {
            hallLayout.setVisibility(View.VISIBLE);
            hallLayout.setPadding(0, 0, hallRightPadding32, 0);
        }

        List<Speaker> moderators = speech.getModerators();

        boolean moderatorsIsEmpty = moderators.size() == 0;
        if (moderatorsIsEmpty) {
            moderatorsLayout.setVisibility(View.GONE);
        } else {
            moderatorsLayout.setVisibility(View.VISIBLE);
            moderatorsLineView.setText(getModeratorsLine(moderators));
            // When the hall is shown it already carries the 32dp padding, so moderators take it
            // only when there is no hall; e.g. hall "B" with one moderator gives hall 32dp,
            // moderators 0.
            moderatorsLayout.setPadding(0, 0, hallIsEmpty ? hallRightPadding32 : 0, 0);

        }

        List<Speaker> speakers = speech.getSpeakers();

        boolean speakersIsEmpty = speakers.size() == 0;
        if (speakersIsEmpty) {
            speakersLayout.setVisibility(View.GONE);
        } else {
            speakersLayout.setVisibility(View.VISIBLE);
            speakersLineView.setText(getSpeakersLine(speakers));
            // Same rule as moderators: with no hall, speakers get 32dp; with a hall, 0.
            speakersLayout.setPadding(0, 0, hallIsEmpty ? hallRightPadding32 : 0, 0);
        }

        titleView.setText(speech.getName());
        // The title gets 32dp only when both speakers and hall are absent. For example, no hall
        // and two speakers gives speakers 32dp and title 0, while no hall and no speakers gives
        // title 32dp. Moderators are not considered here.
        titleView.setPadding(0, 0, !speakersIsEmpty || !hallIsEmpty ? 0 : hallRightPadding32, 0);


        int parallelCount = speech.getParallelSpeechesCount();
        // A count of zero hides the label entirely instead of filling the template.
        if (parallelCount == 0) {
            parallelCountView.setVisibility(View.GONE);
        } else {
            parallelCountView.setVisibility(View.VISIBLE);
            parallelCountView.setTextColor(color);

            String parallelCountText = context.getString(R.string.speech_parallel_count_template, parallelCount);
            parallelCountView.setText(parallelCountText);
        }


        @DrawableRes final int favoriteIconRes = speech.isFavorite() ? R.drawable.ic_star_favorite_active : R.drawable
                .ic_star_favorite_inactive;
        favoriteIcon.setImageResource(favoriteIconRes);

        // The star tint follows the favorite flag: red for favorites, light gray otherwise.
        if (speech.isFavorite()) {
            //noinspection deprecation
            favoriteIcon.setColorFilter(getContext().getResources().getColor(R.color.main_red));
        } else {
            //noinspection deprecation
            favoriteIcon.setColorFilter(getContext().getResources().getColor(R.color.ui_gray_E5));
        }


        bottomDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }


    /**
     * Joins names with ", " behind the singular section label for one moderator or the plural
     * label for more; e.g. [A, B] gives the plural label followed by ": A, B". bind calls it only
     * with a non-empty list.
     */
    private String getModeratorsLine(List<Speaker> moderators) {
        StringBuilder sb = new StringBuilder();
        String section = getContext().getString(R.string.speech_moderator_section);
        int size = moderators.size();
        for (int i = 0; i < size; i++) {
            Speaker moderator = moderators.get(i);
            sb.append(moderator.getName());
            // This holds for every index but the last, so the label switches to plural as soon as
            // a second name exists.
            if (size > 1 && i < size - 1) {
                sb.append(", ");
                section = getContext().getString(R.string.speech_moderators_section);
            }
        }
        return section + ": " + sb.toString();
    }

    /**
     * Same joining as moderators but with no label; [A, B, C] gives "A, B, C".
     */
    private String getSpeakersLine(List<Speaker> speakers) {
        StringBuilder sb = new StringBuilder();
        int size = speakers.size();
        for (int i = 0; i < size; i++) {
            Speaker speaker = speakers.get(i);
            sb.append(speaker.getName());
            if (size > 1 && i < size - 1) {
                sb.append(", ");
            }
        }
        return sb.toString();
    }


    /**
     * Wraps a fresh row built from the item_list_speech layout through the base class helper.
     */
    public static SpeechHolder create(ViewGroup parent) {
        View itemView = generateView(parent, R.layout.item_list_speech);
        return new SpeechHolder(itemView);
    }

}
