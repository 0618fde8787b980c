/*
 * Binds the three views of SpeechQuestionHolder with ButterKnife: the constructor finds them by id
 * under the row view and stores them on the holder, and unbind clears them again.
 */
package pro.zensatro.zensatro.screens.program.questions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;

public class SpeechQuestionHolder_ViewBinding<T extends SpeechQuestionHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SpeechQuestionHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type.
        target.contentView = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'contentView'", TextView.class);
        target.likeView = Utils.findRequiredViewAsType(source, R.id.question_like_image, "field 'likeView'", ImageView.class);
        target.likeCounterView = Utils.findRequiredViewAsType(source, R.id.question_like_text, "field 'likeCounterView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.contentView = null;
        target.likeView = null;
        target.likeCounterView = null;

        // Clearing target drops this binding's reference to the holder and lets a repeated unbind
        // be caught above.
        this.target = null;
    }
}
