/*
 * Chat operations: loading all of an event's conversations keyed by chatmate id, reading one
 * conversation from the cache, marking messages read, and sending a message.
 */
package pro.zensatro.zensatro.repository.interfaces;

import java.util.Map;

import pro.zensatro.zensatro.models.content.chat.ChatMessage;
import pro.zensatro.zensatro.models.content.chat.ChatMessagesData;

import rx.Observable;

public interface ChatRepository {

    Observable<Map<Integer, ChatMessagesData>> load(int eventId);

    Observable<ChatMessagesData> getMessagesFromCache(int chatmateId, int firstUnreadId);

    Observable<Integer> readMessages(Integer[] ids, int chatmateId);

    Observable<ChatMessage> send(int chatmateId, String text);
}
