/*
 * Feeds a RecyclerView with the messages of one chat. Each message gets one of two holder types,
 * depending on whether its sender is the current user. update() swaps in a whole ChatMessagesData
 * and redraws everything. Binding compares each message with its neighbours to find runs of
 * messages from one sender. The same list also supplies the sticky day headers, the new-messages
 * marker position and per-message read flags for the activity.
 */
package pro.zensatro.zensatro.screens.chat.room;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import pro.zensatro.zensatro.managers.AccessManager;
import pro.zensatro.zensatro.models.content.chat.ChatMessage;
import pro.zensatro.zensatro.models.content.chat.ChatMessagesData;
import pro.zensatro.zensatro.screens.attendees.AttendeeActivity;
import pro.zensatro.zensatro.screens.base.adapters.BaseAdapter;
import pro.zensatro.zensatro.screens.base.holders.BaseViewHolder;
import pro.zensatro.zensatro.screens.chat.room.holders.ChatMessageHeaderHolder;
import pro.zensatro.zensatro.screens.chat.room.holders.ChatMessageMineHolder;
import pro.zensatro.zensatro.screens.chat.room.holders.ChatMessageOtherHolder;
import pro.zensatro.zensatro.support.utils.DateUtils;
import pro.zensatro.zensatro.support.widgets.chat.ChatNewMessages;
import pro.zensatro.zensatro.support.widgets.chat.StickyHeaderAdapter;

public class ChatMessagesAdapter extends BaseAdapter<BaseViewHolder> implements StickyHeaderAdapter<ChatMessageHeaderHolder>, ChatNewMessages {

    private static final int TYPE_MINE = 0;
    private static final int TYPE_OTHER = 1;

    private List<ChatMessage> items = new ArrayList<>();
    /**
     * Taken unchanged from the last update and returned as the new-messages position; it stays -1
     * until an update arrives.
     */
    private int firstUnreadIndex = -1;
    /**
     * Read once in the constructor, so view types follow the user who was signed in when the
     * adapter was made.
     */
    private int currentUserId;

    public ChatMessagesAdapter() {
        currentUserId = AccessManager.getInstance().getCurrentUserId();
    }

    public void update(ChatMessagesData chatData) {
        // The list from chatData is held here as is, so read flags set later through
        // setMessageRead change the items this adapter shows.
        items = chatData.getMessages();
        firstUnreadIndex = chatData.getFirstUnreadIndex();
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;

        // getItemViewType yields only these two types.
        switch (viewType) {
            case TYPE_MINE:
                viewHolder = ChatMessageMineHolder.create(parent);
                break;
            case TYPE_OTHER:
                viewHolder = ChatMessageOtherHolder.create(parent);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ChatMessage item = items.get(position);

        // Both start as true so the first and last items of the list count as the edges of a run.
        boolean isFirstFromUser = true;
        boolean isLastFromUser = true;

        // Example: senders 5, 5, 7 give position 1 isFirstFromUser false and isLastFromUser true,
        // so it ends a run of user 5.
        if (position > 0) {
            ChatMessage prevItem = items.get(position - 1);
            isFirstFromUser = item.getSenderId() != prevItem.getSenderId();
        }

        if (position < items.size() - 1) {
            ChatMessage nextItem = items.get(position + 1);
            isLastFromUser = item.getSenderId() != nextItem.getSenderId();
        }

        switch (getItemViewType(position)) {
            case TYPE_MINE:
                ((ChatMessageMineHolder) holder).bind(item, isLastFromUser);
                break;
            // Only other users' messages get the first-in-run flag and an avatar tap that opens
            // the sender's attendee screen.
            case TYPE_OTHER:
                ChatMessageOtherHolder holderOther = (ChatMessageOtherHolder) holder;
                holderOther.bind(item, isFirstFromUser, isLastFromUser);
                holderOther.setAvatarClickListener(() -> AttendeeActivity.startActivity(holderOther.getContext(), item.getSenderId()));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage chatMessage = items.get(position);
        return chatMessage.getSenderId() == currentUserId ? TYPE_MINE : TYPE_OTHER;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getHeaderId(int position) {
        ChatMessage item = items.get(position);
        // Converts the UTC date to local time and drops the time of day, so messages at 09:00 and
        // 18:00 on one local day share one header id.
        return DateUtils.resetTimeOfDate(DateUtils.utcToLocal(item.getDate())).getTime();
    }

    @Override
    public long getItemId(int position) {
        ChatMessage chatMessage = items.get(position);
        // The message id is also the stable item id, which the activity casts back to int when it
        // reports reads.
        return chatMessage.getId();
    }

    public boolean isMessageRead(int position) {
        return items.get(position).isRead();
    }

    public void setMessageRead(int position) {
        // Changes only the in-memory flag and requests no redraw.
        items.get(position).setRead(true);
    }

    @Override
    public ChatMessageHeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return ChatMessageHeaderHolder.create(parent);
    }

    @Override
    public void onBindHeaderViewHolder(ChatMessageHeaderHolder holder, int position) {
        // The header shows the day of the message at this position.
        holder.bind(items.get(position));
    }

    @Override
    public int getNewMessagesPosition() {
        // The activity treats -1 as having no unread message.
        return firstUnreadIndex;
    }
}
