/*
 * Row for another user's chat message. It reuses the parent's text and time handling, and adds the
 * author's name and avatar, shown only on the first message in a run from one sender.
 */
package pro.zensatro.zensatro.screens.chat.room.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.models.content.chat.ChatMessage;
import pro.zensatro.zensatro.models.content.users.Attendee;

public class ChatMessageOtherHolder extends ChatMessageMineHolder {

    @BindView(R.id.chat_message_author)
    TextView authorView;
    @BindView(R.id.chat_message_avatar)
    ImageView avatarView;

    private ChatMessageOtherHolder(View itemView) {
        super(itemView);
    }

    public void bind(ChatMessage item, boolean isFirstFromUser, boolean isLastFromUser) {
        bind(item, isLastFromUser);
        Attendee author = item.getAuthor();
        // A null author shows the unknown-user text.
        authorView.setText(author == null ? getContext().getString(R.string.chat_unknown_user) : author.getName());
        authorView.setVisibility(isFirstFromUser ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the avatar's space, so later messages in a run line up
        // with the first.
        avatarView.setVisibility(isFirstFromUser ? View.VISIBLE : View.INVISIBLE);
    }

    public void setAvatarClickListener(Runnable listener) {
        // Wraps the Runnable as the avatar's click listener, replacing any earlier one.
        avatarView.setOnClickListener(v -> listener.run());
    }

    public static ChatMessageOtherHolder create(ViewGroup parent) {
        return new ChatMessageOtherHolder(generateView(parent, R.layout.item_list_chat_other));
    }
}
