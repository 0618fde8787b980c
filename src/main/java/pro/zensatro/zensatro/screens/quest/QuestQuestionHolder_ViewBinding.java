/*
 * Binds QuestQuestionHolder's view fields to the views of a row layout and clears them on request.
 * It keeps the holder in target between the two calls, and a null target marks a binding that has
 * already been released.
 */
package pro.zensatro.zensatro.screens.quest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;

public class QuestQuestionHolder_ViewBinding<T extends QuestQuestionHolder> implements Unbinder {

    protected T target;

    @UiThread
    public QuestQuestionHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Every view is required: a missing id or a wrong view type throws at construction, naming
        // the field in the message.
        target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
        target.line = Utils.findRequiredView(source, R.id.quest_item_line, "field 'line'");
        target.questionView = Utils.findRequiredViewAsType(source, R.id.quest_item_question, "field 'questionView'", TextView.class);
        target.answerLayout = Utils.findRequiredView(source, R.id.quest_item_answer_layout, "field 'answerLayout'");
        target.answerView = Utils.findRequiredViewAsType(source, R.id.quest_item_answer, "field 'answerView'", TextView.class);
        target.imageFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imageFlag'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rootView = null;
        target.line = null;
        target.questionView = null;
        target.answerLayout = null;
        target.answerView = null;
        target.imageFlag = null;

        this.target = null;
    }
}
