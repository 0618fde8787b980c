/*
 * Realm model for one speech: its schedule, place, section, speakers, moderators, attachments,
 * rating, favorite state and follower count. The start and end dates are stored as parsed and
 * shifted through DateUtils.utcToLocal each time they are read. Two fields marked @Ignore, child
 * speeches and the parallel count, live only in memory, so they must be set again on each copy
 * read from Realm.
 */
package pro.zensatro.zensatro.models.content.speech;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pro.zensatro.zensatro.models.content.users.Speaker;
import pro.zensatro.zensatro.support.utils.DateUtils;

public class Speech extends RealmObject {

    @PrimaryKey
    private int id;
    private int eventId;
    private int parentId;
    private String name;
    private String desc;
    private Date dateStart;
    private Date dateEnd;
    private int placeId;
    private String placeName;
    private int sectionId;
    private String sectionName;
    /**
     * A Speech created with new starts with empty lists here rather than null.
     */
    private RealmList<Speaker> speakers = new RealmList<>();
    private RealmList<Speaker> moderators = new RealmList<>();
    private RealmList<Attachment> attachments = new RealmList<>();
    /**
     * An int flag; isFavorite treats only 1 as true.
     */
    private int favourite;
    private int followersCount;
    private float rating;
    private int myRating;

    @Ignore
    private List<Speech> childSpeeches = new ArrayList<>();
    @Ignore
    private int parallelSpeechesCount;

    public int getId() {
        return id;
    }

    public int getEventId() {
        return eventId;
    }

    public int getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public Date getStartDate() {
        // The conversion runs on every call, and the stored value is never changed.
        return DateUtils.utcToLocal(dateStart);
    }

    public Date getEndDate() {
        return DateUtils.utcToLocal(dateEnd);
    }

    public boolean isNow() {
        Date now = new Date();
        // The interval is half-open. For a speech from 10:00 to 11:00, the result is true at
        // exactly 10:00 and false at exactly 11:00.
        return !now.before(getStartDate()) && now.before(getEndDate());
    }

    public int getPlaceId() {
        return placeId;
    }

    public String getHallName() {
        return placeName;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public List<Speaker> getSpeakers() {
        return speakers;
    }

    public List<Speaker> getModerators() {
        return moderators;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public boolean isFavorite() {
        // Any value other than 1, including 0 or 2, reads as not favorite.
        return favourite == 1;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public float getRating() {
        return rating;
    }

    public int getMyRating() {
        return myRating;
    }

    public List<Speech> getChildSpeeches() {
        return childSpeeches;
    }

    public int getParallelSpeechesCount() {
        return parallelSpeechesCount;
    }

    public void setParallelSpeechesCount(int parallelSpeechesCount) {
        this.parallelSpeechesCount = parallelSpeechesCount;
    }

    /**
     * Embedded Realm model holding one file's name and URL.
     */
    public static class Attachment extends RealmObject {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
