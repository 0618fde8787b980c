/*
 * Row for the user's own chat message, and base of the row for other users' messages, which adds
 * an author and an avatar.
 */
package pro.zensatro.zensatro.screens.chat.room.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.models.content.chat.ChatMessage;
import pro.zensatro.zensatro.screens.base.holders.BaseViewHolder;
import pro.zensatro.zensatro.support.utils.DateUtils;

public class ChatMessageMineHolder extends BaseViewHolder {

    @BindView(R.id.chat_message_text)
    TextView textView;

    ChatMessageMineHolder(View itemView) {
        super(itemView);
    }

    public void bind(ChatMessage item, boolean isLastFromUser) {
        String time = DateUtils.formatTime(DateUtils.utcToLocal(item.getDate()));
        // The local time is appended on a new line only for the last message in a run from the
        // same sender. For example, Hi becomes Hi, a newline, then its time.
        textView.setText(isLastFromUser ? item.getMessage() + "\n" + time : item.getMessage());
    }

    public static ChatMessageMineHolder create(ViewGroup parent) {
        return new ChatMessageMineHolder(generateView(parent, R.layout.item_list_chat_mine));
    }
}
