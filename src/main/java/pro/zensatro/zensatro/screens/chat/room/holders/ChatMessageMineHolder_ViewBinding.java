/*
 * Binds ChatMessageMineHolder's message TextView, failing if the item layout lacks it, and unbind
 * clears it again.
 */
package pro.zensatro.zensatro.screens.chat.room.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;

public class ChatMessageMineHolder_ViewBinding<T extends ChatMessageMineHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ChatMessageMineHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.chat_message_text, "field 'textView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textView = null;

        this.target = null;
    }
}
