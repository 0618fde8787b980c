/*
 * Holds the views of one question row and fills them from a QuestQuestion. Views are bound in the
 * constructor, and setData() sets line colour, flag and answer text according to whether the
 * question is answered.
 */
package pro.zensatro.zensatro.screens.quest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.models.content.quest.QuestQuestion;

public class QuestQuestionHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.root)
    View rootView;
    @BindView(R.id.quest_item_line)
    View line;
    @BindView(R.id.quest_item_question)
    TextView questionView;
    @BindView(R.id.quest_item_answer_layout)
    View answerLayout;
    @BindView(R.id.quest_item_answer)
    TextView answerView;
    @BindView(R.id.img_flag)
    ImageView imageFlag;

    public QuestQuestionHolder(final View root) {
        super(root);
        ButterKnife.bind(this, root);
    }

    /**
     * An answered question (isAnswered() == 1) gets a red line, the flag and its stored answer.
     * Anything else gets a gray line, a hidden flag and the quest_finish string in the answer
     * slot, which stays visible in both cases. Both branches set every view, which matters because
     * rows are reused for other questions.
     */
    public void setData(QuestQuestion question) {
        if (question.isAnswered() == 1) {
            line.setBackgroundResource(R.color.ui_red_secondary);
            answerLayout.setVisibility(View.VISIBLE);
            imageFlag.setVisibility(View.VISIBLE);
            answerView.setText(question.getAnswer());
        } else {
            line.setBackgroundResource(R.color.quest_line_gray);
            answerLayout.setVisibility(View.VISIBLE);
            imageFlag.setVisibility(View.GONE);
            answerView.setText(R.string.quest_finish);
        }
        questionView.setText(question.getName());
    }

}
