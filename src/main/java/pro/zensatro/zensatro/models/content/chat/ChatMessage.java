/*
 * Defines a chat message that is both stored by Realm and filled from JSON by Gson. The
 * SerializedName annotations map server keys onto fields, and the FIELD_ constants repeat the Java
 * field names for use in Realm queries. The fields eventId, isRead and justSend carry no
 * SerializedName, so Gson can match them only by their own names. The author field is kept only in
 * memory.
 */
package pro.zensatro.zensatro.models.content.chat;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import pro.zensatro.zensatro.models.content.users.Attendee;

public class ChatMessage extends RealmObject implements Comparable<ChatMessage> {

    /**
     * These strings must match the field names exactly, because Realm queries refer to fields by
     * name; renaming a field without updating its constant breaks those queries.
     */
    public static final String FIELD_ID = "id";
    public static final String FIELD_SENDER_ID = "senderId";
    public static final String FIELD_RECEIVER_ID = "receiverId";
    public static final String FIELD_EVENT_ID = "eventId";
    public static final String FIELD_IS_READ = "isRead";
    public static final String FIELD_JUST_SEND = "justSend";

    /**
     * Realm allows only one stored object per id, so saving a message with an existing id replaces
     * that row.
     */
    @PrimaryKey
    @SerializedName("id")
    private int id;
    @SerializedName("senderId")
    private int senderId;
    @SerializedName("receiverId")
    private int receiverId;
    @SerializedName("message")
    private String message;
    /**
     * The server key time_utc is mapped onto date.
     */
    @SerializedName("time_utc")
    private Date date;

    private int eventId;
    private boolean isRead;

    private boolean justSend;
    /**
     * Realm does not store this field, so an author set here is absent from copies loaded back
     * from Realm.
     */
    @Ignore
    private Attendee author;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setAuthor(Attendee author) {
        this.author = author;
    }

    public Attendee getAuthor() {
        return author;
    }

    @Override
    public int compareTo(@NonNull ChatMessage another) {
        // Orders messages by ascending id, not by date; for ids 5 and 9 the result is negative, so
        // 5 sorts first.
        return Integer.valueOf(this.id).compareTo(another.getId());
    }

    /**
     * Has a setter but no getter in this class.
     */
    public void setJustSend(boolean justSend) {
        this.justSend = justSend;
    }
}
