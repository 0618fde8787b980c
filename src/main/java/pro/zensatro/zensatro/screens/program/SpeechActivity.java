/*
 * Detail screen for one speech, opened with its id as an extra. It first shows the cached speech,
 * then separately loads the current event's surveys and lists those linked to this speech. Rating
 * and favorite changes go through AuthHelper, and the speech the repository returns is shown again
 * in full, so each action rebuilds every section. Each list section is hidden when its adapter is
 * empty.
 */
package pro.zensatro.zensatro.screens.program;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;
import java.util.Locale;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.config.Extras;
import pro.zensatro.zensatro.managers.AccessManager;
import pro.zensatro.zensatro.managers.AuthHelper;
import pro.zensatro.zensatro.models.content.interview.Survey;
import pro.zensatro.zensatro.models.content.speech.Speech;
import pro.zensatro.zensatro.models.content.users.Speaker;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.repository.interfaces.SpeechRepository;
import pro.zensatro.zensatro.screens.base.BaseActivity;
import pro.zensatro.zensatro.screens.program.list.SimpleItemAdapter;
import pro.zensatro.zensatro.screens.program.list.SpeechAdapter;
import pro.zensatro.zensatro.screens.program.questions.SpeechQuestionActivity;
import pro.zensatro.zensatro.support.utils.DateUtils;
import pro.zensatro.zensatro.support.utils.StringUtils;
import pro.zensatro.zensatro.support.widgets.SimpleRatingBar;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpeechActivity extends BaseActivity {

    @BindView(R.id.speech_time)
    TextView timeView;
    @BindView(R.id.speech_date)
    TextView dateView;
    @BindView(R.id.speech_section)
    TextView sectionView;
    @BindView(R.id.speech_title)
    TextView titleView;
    @BindView(R.id.speech_hall)
    TextView hallView;
    @BindView(R.id.speech_rating_layout)
    ViewGroup ratingLayout;
    @BindView(R.id.speech_rating_value)
    TextView ratingValueView;
    @BindView(R.id.speech_rating_bar)
    SimpleRatingBar ratingBar;
    @BindView(R.id.speech_question_layout)
    ViewGroup questionLayout;
    @BindView(R.id.speech_notification_layout)
    ViewGroup notificationLayout;
    @BindView(R.id.speech_notification_counter)
    TextView notificationCounter;
    @BindView(R.id.speech_desc_layout)
    ViewGroup descLayout;
    @BindView(R.id.speech_desc)
    TextView descView;
    @BindView(R.id.speech_moderators_layout)
    ViewGroup moderatorsLayout;
    @BindView(R.id.moderators_section_title)
    TextView moderatorsSectionTitle;
    @BindView(R.id.recycler_view_moderators)
    RecyclerView moderatorsRecyclerView;
    @BindView(R.id.speech_speakers_layout)
    ViewGroup speakersLayout;
    @BindView(R.id.speakers_section_title)
    TextView speakersSectionTitle;
    @BindView(R.id.recycler_view_speakers)
    RecyclerView speakersRecyclerView;
    @BindView(R.id.speech_surveys_layout)
    ViewGroup surveysLayout;
    @BindView(R.id.recycler_view_surveys)
    RecyclerView surveysRecyclerView;
    @BindView(R.id.speech_child_speeches_layout)
    ViewGroup speechesLayout;
    @BindView(R.id.speech_child_speeches_title)
    TextView speechesTitleView;
    @BindView(R.id.recycler_view_speeches)
    RecyclerView speechesRecyclerView;
    @BindView(R.id.speech_attachment_layout)
    ViewGroup attachmentsLayout;
    @BindView(R.id.recycler_view_attachments)
    RecyclerView attachmentsRecyclerView;

    /**
     * Shared by the cached read and the rate and favorite calls.
     */
    private final SpeechRepository repository = RepositoryProvider.provideSpeechRepository();
    /**
     * Read from the launch extra; 0 if the extra is missing.
     */
    private int speechId;
    /**
     * Last speech shown; onNotificationClick reads its favorite flag to toggle it, so a speech
     * must have been shown first.
     */
    private Speech speech;

    /**
     * Opens the screen for the given speech; also used for taps on child speeches.
     */
    public static void startActivity(Context context, int speechId) {
        context.startActivity(new Intent(context, SpeechActivity.class).putExtra(Extras.ExtrasSpeech.EXTRA_SPEECH_ID, speechId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_speech;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        speechId = getIntent().getIntExtra(Extras.ExtrasSpeech.EXTRA_SPEECH_ID, 0);
        // fromUser filters out changes not made by the user. The rating is cast to int, which
        // drops any fraction: 3.5 is sent as 3.
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (fromUser) AuthHelper.getInstance().call(this, () -> show(repository.rateSpeech(speechId, (int) rating)));
        });
        // Goes through the same Observable path as the rate and favorite results.
        show(repository.getCachedSpeech(speechId));
        // Surveys are filtered here: all surveys of the current event are loaded, and only those
        // whose linked speech id equals speechId are listed, with a null click handler.
        compositeSubscription.add(RepositoryProvider.provideInterviewRepository()
                .loadSurveys(AccessManager.getInstance().getCurrentEventId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(surveys -> {
                    SimpleItemAdapter adapter = new SimpleItemAdapter(null);
                    for (Survey survey : surveys) {
                        if (survey.getLinkedSpeechId() == speechId) adapter.add(survey.getName(), null);
                    }
                    setList(surveysLayout, surveysRecyclerView, adapter);
                }, this::handleError));
    }

    /**
     * Runs a speech request off the main thread and shows each speech it emits; errors go to
     * handleError.
     */
    private void show(Observable<Speech> observable) {
        compositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, this::handleError));
    }

    private void show(Speech speech) {
        this.speech = speech;
        timeView.setText(DateUtils.formatSpeechTime(speech));
        dateView.setText(DateUtils.formatDate(speech.getStartDate()));
        sectionView.setText(speech.getSectionName());
        titleView.setText(speech.getName());
        hallView.setText(speech.getHallName());
        // Average rating with one decimal in US locale, so the separator is a dot; 4.26 shows as
        // 4.3.
        ratingValueView.setText(String.format(Locale.US, "%.1f", speech.getRating()));
        ratingBar.setRating(speech.getMyRating());
        // The notification layout's selected state mirrors whether the speech is a favorite.
        notificationLayout.setSelected(speech.isFavorite());
        notificationCounter.setText(String.valueOf(speech.getFollowersCount()));
        descView.setText(speech.getDesc());
        // An empty description hides its whole block.
        descLayout.setVisibility(StringUtils.isEmpty(speech.getDesc()) ? View.GONE : View.VISIBLE);
        setSpeakers(speech.getModerators(), moderatorsLayout, moderatorsSectionTitle, moderatorsRecyclerView,
                R.string.speech_moderator_section, R.string.speech_moderators_section);
        setSpeakers(speech.getSpeakers(), speakersLayout, speakersSectionTitle, speakersRecyclerView,
                R.string.speech_speaker_section, R.string.speech_speakers_section);

        List<Speech> children = speech.getChildSpeeches();
        // The title gets the number of child speeches as its format argument.
        speechesTitleView.setText(getString(R.string.speech_child_speeches, children.size()));
        // Tapping a child opens another SpeechActivity for it, stacked on this one.
        SpeechAdapter speechAdapter = new SpeechAdapter(child -> startActivity(this, child.getId()));
        speechAdapter.update(children);
        setList(speechesLayout, speechesRecyclerView, speechAdapter);

        List<Speech.Attachment> attachments = speech.getAttachments();
        // Tapping an attachment hands its URL to whichever app handles ACTION_VIEW. The click
        // looks attachments up by position, so rows must keep the list's order, which the loop
        // below does.
        SimpleItemAdapter adapter = new SimpleItemAdapter(position ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(attachments.get(position).getUrl()))));
        for (Speech.Attachment attachment : attachments) adapter.add(attachment.getName(), attachment.getUrl());
        setList(attachmentsLayout, attachmentsRecyclerView, adapter);
    }

    /**
     * Uses the singular title for zero or one speaker and the plural for more, with rows showing
     * name and company. The section hides when the list is empty.
     */
    private void setSpeakers(List<Speaker> speakers, View layout, TextView title, RecyclerView list, int one, int many) {
        title.setText(speakers.size() > 1 ? many : one);
        SimpleItemAdapter adapter = new SimpleItemAdapter(null);
        for (Speaker speaker : speakers) adapter.add(speaker.getName(), speaker.getCompany());
        setList(layout, list, adapter);
    }

    private void setList(View layout, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // Hides the whole section, title included, when the adapter has no rows; the layout
        // manager and adapter are set either way.
        layout.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.speech_question)
    public void onQuestionClick() {
        SpeechQuestionActivity.startActivity(this, speechId);
    }

    @OnClick(R.id.speech_notification)
    public void onNotificationClick() {
        // Sends the opposite of the shown favorite state. The speech that comes back replaces the
        // display and flips the selected state.
        AuthHelper.getInstance().call(this, () -> show(repository.favoriteSpeech(speechId, !speech.isFavorite())));
    }
}
