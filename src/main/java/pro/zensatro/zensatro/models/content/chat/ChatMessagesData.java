/*
 * Holds one loaded list of chat messages together with the position and id of the first unread
 * message and the count of unread ones. The constructor stores the list reference as given,
 * without copying it. Only firstUnreadIndex can be changed after construction.
 */
package pro.zensatro.zensatro.models.content.chat;

import java.util.List;

public class ChatMessagesData {

    private List<ChatMessage> messages;
    private int firstUnreadIndex;
    private int firstUnreadId;
    private int unreadCount;

    public ChatMessagesData(List<ChatMessage> messages, int firstUnreadIndex, int firstUnreadId, int unreadCount) {
        this.messages = messages;
        this.firstUnreadIndex = firstUnreadIndex;
        this.firstUnreadId = firstUnreadId;
        this.unreadCount = unreadCount;
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }

    public int getFirstUnreadIndex() {
        return firstUnreadIndex;
    }

    /**
     * Allows the index to be moved after the list it refers to has been changed.
     */
    public void setFirstUnreadIndex(int firstUnreadIndex) {
        this.firstUnreadIndex = firstUnreadIndex;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getFirstUnreadId() {
        return firstUnreadId;
    }
}
