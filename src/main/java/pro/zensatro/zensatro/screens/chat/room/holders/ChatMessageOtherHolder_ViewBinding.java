/*
 * Binds the author name and avatar views of a chat message row onto the holder's fields after the
 * parent binding has bound its own views, and clears both fields again on unbind.
 */
package pro.zensatro.zensatro.screens.chat.room.holders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import pro.zensatro.zensatro.R;

public class ChatMessageOtherHolder_ViewBinding<T extends ChatMessageOtherHolder> extends ChatMessageMineHolder_ViewBinding<T> {

    @UiThread
    public ChatMessageOtherHolder_ViewBinding(T target, View source) {
        super(target, source);

        target.authorView = Utils.findRequiredViewAsType(source, R.id.chat_message_author, "field 'authorView'", TextView.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.chat_message_avatar, "field 'avatarView'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local before super.unbind() runs, so the fields below are cleared on the same
        // holder the parent was bound to.
        T target = this.target;
        super.unbind();

        target.authorView = null;
        target.avatarView = null;
    }
}
