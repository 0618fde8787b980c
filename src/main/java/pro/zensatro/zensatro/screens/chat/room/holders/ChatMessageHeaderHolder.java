/*
 * Date header row in the chat room list. Its whole item view is a TextView that shows a message's
 * date in local time.
 */
package pro.zensatro.zensatro.screens.chat.room.holders;

import android.view.ViewGroup;
import android.widget.TextView;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.models.content.chat.ChatMessage;
import pro.zensatro.zensatro.screens.base.holders.BaseViewHolder;
import pro.zensatro.zensatro.support.utils.DateUtils;

public class ChatMessageHeaderHolder extends BaseViewHolder {

    /**
     * Private, so instances are built through create.
     */
    private ChatMessageHeaderHolder(ViewGroup parent) {
        super(generateView(parent, R.layout.item_list_chat_header));
    }

    public void bind(ChatMessage item) {
        ((TextView) itemView).setText(DateUtils.formatDate(DateUtils.utcToLocal(item.getDate())));
    }

    public static ChatMessageHeaderHolder create(ViewGroup parent) {
        return new ChatMessageHeaderHolder(parent);
    }
}
