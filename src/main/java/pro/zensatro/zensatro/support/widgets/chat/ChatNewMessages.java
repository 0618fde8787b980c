/*
 * Reports the adapter position where new messages start; negative means none.
 */
package pro.zensatro.zensatro.support.widgets.chat;

public interface ChatNewMessages {

    int getNewMessagesPosition();
}
