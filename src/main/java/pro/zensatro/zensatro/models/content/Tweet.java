/*
 * Realm model for a social post tied to an event; it is Serializable, so it can be passed whole
 * through serialization.
 */
package pro.zensatro.zensatro.models.content;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

public class Tweet extends RealmObject implements Serializable {

    /**
     * Query name; it must match the eventId field name.
     */
    public static final String FIELD_EVENT_ID = "eventId";

    @PrimaryKey
    private int id;
    private int eventId;
    private String author;
    private String text;
    private Date date;
    private String url;
    private RealmList<String> photos;

    public String getAuthor() {
        return author;
    }

    public String getText() {
        return text;
    }

    public Date getDate() {
        return date;
    }

    public String getUrl() {
        return url;
    }

    public String getFirstPhotoUrl() {
        // Returns null both when photos is missing and when it is empty; otherwise it returns the
        // first URL.
        return photos == null || photos.isEmpty() ? null : photos.get(0);
    }
}
