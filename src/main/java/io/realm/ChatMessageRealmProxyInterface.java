/*
 * Declares paired realmGet$ and realmSet$ accessors for each field of a chat message: int ids for
 * the message, event, sender and receiver, the text, a Date, and the isRead and justSend flags.
 */
package io.realm;

import java.util.Date;

public interface ChatMessageRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$eventId();
    public void realmSet$eventId(int value);
    public int realmGet$senderId();
    public void realmSet$senderId(int value);
    public int realmGet$receiverId();
    public void realmSet$receiverId(int value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public boolean realmGet$isRead();
    public void realmSet$isRead(boolean value);
    public boolean realmGet$justSend();
    public void realmSet$justSend(boolean value);
}
