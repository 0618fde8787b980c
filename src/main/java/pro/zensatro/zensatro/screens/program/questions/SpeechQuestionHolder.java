/*
 * Shows one question row: its text, a filled or outlined like icon depending on whether the user
 * liked it, and the like count. The adapter attaches the tap handler to likeView itself.
 */
package pro.zensatro.zensatro.screens.program.questions;

import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.models.content.speech.SpeechQuestion;
import pro.zensatro.zensatro.screens.base.holders.BaseViewHolder;

public class SpeechQuestionHolder extends BaseViewHolder {

    @BindView(R.id.question_content)
    TextView contentView;

    @BindView(R.id.question_like_image)
    ImageView likeView;

    @BindView(R.id.question_like_text)
    TextView likeCounterView;

    public SpeechQuestionHolder(View itemView) {
        super(itemView);
    }

    public void bind(SpeechQuestion question) {
        contentView.setText(question.getContent());

        // Filled icon for a question already liked, outline otherwise.
        @DrawableRes
        final int likeIcon = question.isLiked() ? R.drawable.ic_like_fill : R.drawable.ic_like_stroke;
        likeView.setImageResource(likeIcon);

        int likesCount = question.getLikesCount();
        // The count is shown in plain decimal; e.g. 12 becomes "12".
        likeCounterView.setText(String.valueOf(likesCount));
    }

    /**
     * Builds the row from item_list_speech_question through the base class helper.
     */
    public static SpeechQuestionHolder create(ViewGroup parent) {
        View itemView = generateView(parent, R.layout.item_list_speech_question);
        return new SpeechQuestionHolder(itemView);
    }
}
