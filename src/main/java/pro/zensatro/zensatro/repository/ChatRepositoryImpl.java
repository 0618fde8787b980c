/*
 * Groups an event's cached chat messages into one conversation per chatmate. load refreshes
 * attendees, then messages, replaces the cached messages, groups them, and posts one EventBus
 * event per conversation key. readChats does the grouping, attaches each message's author from the
 * attendee cache, counts unread messages and finds the first-unread position.
 * getMessagesFromCache, readMessages and send all work against the same cached message rows.
 */
package pro.zensatro.zensatro.repository;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pro.zensatro.zensatro.api.ApiFactory;
import pro.zensatro.zensatro.api.ApiMap;
import pro.zensatro.zensatro.api.response.ApiResponse;
import pro.zensatro.zensatro.events.ChatMessagesLoadedEvent;
import pro.zensatro.zensatro.managers.AccessManager;
import pro.zensatro.zensatro.models.content.chat.ChatMessage;
import pro.zensatro.zensatro.models.content.chat.ChatMessagesData;
import pro.zensatro.zensatro.models.content.users.Attendee;
import pro.zensatro.zensatro.repository.interfaces.ChatRepository;

import rx.Observable;

public class ChatRepositoryImpl extends BaseRepository implements ChatRepository {

    private static ApiMap map() {
        return ApiMap.builder().withLang().withSession().withEventId().build();
    }

    /**
     * Builds an ordered map from chatmate id to ChatMessagesData for the event. The lists inside
     * follow the natural order that Collections.sort gives ChatMessage.
     */
    private static Map<Integer, ChatMessagesData> readChats(int eventId, int chatmateId, int firstUnreadId) {
        int userId = AccessManager.getInstance().getCurrentUserId();
        List<ChatMessage> messages = readAll(ChatMessage.class, ChatMessage.FIELD_EVENT_ID, eventId);
        Collections.sort(messages);
        Map<Integer, List<ChatMessage>> chats = new LinkedHashMap<>();
        // Keys 0 and chatmateId are put first, so both exist even with no messages and lead the
        // LinkedHashMap order. A chatmateId of 0 just reuses key 0.
        chats.put(0, new ArrayList<>());
        chats.put(chatmateId, new ArrayList<>());
        for (ChatMessage message : messages) {
            int receiverId = message.getReceiverId();
            // Messages whose receiver is 0 go under key 0, messages the current user sent go under
            // their receiver, and the rest go under their sender. For example, with current user
            // 7, a message from 7 to 12 and one from 12 to 7 both land under key 12.
            int id = receiverId == 0 || message.getSenderId() == userId ? receiverId : message.getSenderId();
            if (!chats.containsKey(id)) chats.put(id, new ArrayList<>());
            chats.get(id).add(message);
        }
        Map<Integer, ChatMessagesData> result = new LinkedHashMap<>();
        for (Map.Entry<Integer, List<ChatMessage>> chat : chats.entrySet()) {
            List<ChatMessage> list = chat.getValue();
            // index stays -1 when nothing matches. With firstUnreadId 0 it marks the first unread
            // message from someone else; otherwise it marks the message whose id equals
            // firstUnreadId.
            int index = -1;
            int unreadCount = 0;
            for (int i = 0; i < list.size(); i++) {
                ChatMessage message = list.get(i);
                message.setAuthor(readFirst(Attendee.class, Attendee.FIELD_ID, message.getSenderId()));
                boolean unread = message.getSenderId() != userId && !message.isRead();
                if (unread) unreadCount++;
                if (index == -1 && (firstUnreadId == 0 ? unread : message.getId() == firstUnreadId)) index = i;
            }
            // Example: a list of [id 5 read, id 8 unread from the chatmate] with firstUnreadId 0
            // gives index 1 and id 8. With no unread message, id stays 0; a nonzero firstUnreadId
            // passes through unchanged.
            int id = firstUnreadId == 0 && index >= 0 ? list.get(index).getId() : firstUnreadId;
            result.put(chat.getKey(), new ChatMessagesData(list, index, id, unreadCount));
        }
        return result;
    }

    /**
     * Attendees are loaded before messages so that readChats' author lookups see the fresh
     * attendee rows.
     */
    @Override
    public Observable<Map<Integer, ChatMessagesData>> load(int eventId) {
        return RepositoryProvider.provideAttendeeRepository().loadAttendees(eventId)
                .flatMap(attendees -> ApiFactory.getChatApi().getChatMessages(ApiMap.builder().withLang().withSession().withEventId(eventId).build()))
                .map(ApiResponse::getDataOrThrow)
                .map(messages -> {
                    replace(ChatMessage.class, ChatMessage.FIELD_EVENT_ID, eventId, messages);
                    Map<Integer, ChatMessagesData> chats = readChats(eventId, 0, 0);
                    // One event is posted per key, and key 0 is always among them because
                    // readChats inserts it.
                    for (Integer chatmateId : chats.keySet()) EventBus.getDefault().post(new ChatMessagesLoadedEvent(chatmateId));
                    return chats;
                });
    }

    @Override
    public Observable<ChatMessagesData> getMessagesFromCache(int chatmateId, int firstUnreadId) {
        // Uses the current event from AccessManager, not a parameter. The map always contains
        // chatmateId as a key, so the lookup finds an entry.
        return Observable.fromCallable(() -> readChats(AccessManager.getInstance().getCurrentEventId(), chatmateId, firstUnreadId).get(chatmateId));
    }

    @Override
    public Observable<Integer> readMessages(Integer[] ids, int chatmateId) {
        ApiMap map = map();
        // The ids are joined with commas, so [3, 4] becomes "3,4".
        map.put("ids", TextUtils.join(",", ids));
        map.put("chatmateId", String.valueOf(chatmateId));
        // Once the server answers, each listed message is re-read from the cache, flagged read and
        // upserted; the server's count is passed on unchanged.
        return ApiFactory.getChatApi().readChatMessages(map).map(ApiResponse::getDataOrThrow).doOnNext(count -> {
            List<ChatMessage> messages = new ArrayList<>();
            for (Integer id : ids) messages.add(readFirst(ChatMessage.class, ChatMessage.FIELD_ID, id));
            for (ChatMessage message : messages) message.setRead(true);
            cache(messages);
        });
    }

    @Override
    public Observable<ChatMessage> send(int chatmateId, String text) {
        ApiMap map = map();
        map.put("receiverId", String.valueOf(chatmateId));
        map.put("message", text);
        // The sent message is upserted, so a later getMessagesFromCache includes it.
        return ApiFactory.getChatApi().sendChatMessage(map).map(ApiResponse::getDataOrThrow)
                .doOnNext(message -> cache(Collections.singletonList(message)));
    }
}
