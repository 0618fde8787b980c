/*
 * Lists an event's chats, one row per entry of the chat map: key 0 is the general chat, and other
 * keys are looked up as attendee ids. Each row shows a title and an unread count. While the
 * fragment is resumed, the list refreshes every 10 seconds.
 */
package pro.zensatro.zensatro.screens.chat.list;

import android.os.Handler;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pro.zensatro.zensatro.R;
import pro.zensatro.zensatro.models.content.chat.ChatMessagesData;
import pro.zensatro.zensatro.models.content.users.Attendee;
import pro.zensatro.zensatro.repository.RepositoryProvider;
import pro.zensatro.zensatro.screens.chat.room.ChatRoomActivity;
import pro.zensatro.zensatro.screens.content.ItemsFragment;
import pro.zensatro.zensatro.screens.content.SimpleHolder;

import rx.Observable;

public class ChatFragment extends ItemsFragment<Map.Entry<Integer, ChatMessagesData>, SimpleHolder> {

    private Handler handler = new Handler();

    /**
     * Refreshes and then reposts itself, so it repeats every 10000 ms until onPause removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            onRefresh();
            handler.postDelayed(this, 10000);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The first refresh comes 10 s after resume, not at once.
        handler.postDelayed(runnable, 10000);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected Observable<List<Map.Entry<Integer, ChatMessagesData>>> load(int eventId) {
        // Rows follow the map's iteration order.
        return RepositoryProvider.provideChatRepository().load(eventId).map(chats -> new ArrayList<>(chats.entrySet()));
    }

    @Override
    protected SimpleHolder createHolder(ViewGroup parent) {
        return SimpleHolder.create(parent);
    }

    @Override
    protected void bind(SimpleHolder holder, Map.Entry<Integer, ChatMessagesData> chat) {
        Attendee chatmate = RepositoryProvider.provideAttendeeRepository().getCachedObjectSync(chat.getKey());
        // Names come only from the attendee cache; chatmates who are not cached show as unknown.
        String name = chatmate == null ? getString(R.string.chat_unknown_user) : chatmate.getName();
        int count = chat.getValue().getUnreadCount();
        // An unread count of 3 gives the chat_unread text formatted with 3; a count of 0 gives an
        // empty string.
        holder.bind(chat.getKey() == 0 ? getString(R.string.chat_general_title) : name, count > 0 ? getString(R.string.chat_unread, count) : "");
    }

    @Override
    protected void onItemClick(Map.Entry<Integer, ChatMessagesData> chat) {
        // Key 0 opens the general room through the overload without an id.
        if (chat.getKey() == 0) ChatRoomActivity.startActivity(getContext());
        else ChatRoomActivity.startActivity(getContext(), chat.getKey());
    }
}
