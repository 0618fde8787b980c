/*
 * Immutable event value carrying one chatmate id fixed at construction.
 */
package pro.zensatro.zensatro.events;

public class ChatMessagesLoadedEvent {

    private final int chatmateId;

    public ChatMessagesLoadedEvent(int chatmateId) {
        this.chatmateId = chatmateId;
    }

    public int getChatmateId() {
        return chatmateId;
    }
}
