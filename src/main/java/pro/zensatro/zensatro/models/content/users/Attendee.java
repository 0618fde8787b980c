/*
 * Realm model for an event attendee, holding contact details, social links and an online flag.
 * Several fields, including the lower-case copies and isOnline, have no getter here.
 */
package pro.zensatro.zensatro.models.content.users;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Attendee extends RealmObject {

    /**
     * Query names; each must match its field name for Realm queries to resolve.
     */
    public static final String FIELD_ID = "id";
    public static final String FIELD_EVENT_ID = "eventId";

    @PrimaryKey
    private int id;
    private int eventId;
    private String avatar;
    private String name;
    /**
     * Stored beside name. Nothing in this class fills or reads these lower-case copies, so
     * whatever writes the record must keep them in step.
     */
    private String nameLowerCase;
    private String jobTitle;
    private String jobTitleLowerCase;
    private String phone;
    private String email;
    private String skype;
    private String company;
    private String companyLowerCase;
    private String desc;
    private String socVkontakte;
    private String socFacebook;
    private String socTwitter;
    private String socInstagram;
    private String socGoogle;
    private String socLinkedIn;
    /**
     * An int flag stored as received; no getter converts it.
     */
    private int isOnline;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getCompany() {
        return company;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getSkype() {
        return skype;
    }

    public String getSocVkontakte() {
        return socVkontakte;
    }

    public String getSocFacebook() {
        return socFacebook;
    }

    public String getSocTwitter() {
        return socTwitter;
    }

    public String getSocInstagram() {
        return socInstagram;
    }

    public String getSocGoogle() {
        return socGoogle;
    }

    public String getSocLinkedIn() {
        return socLinkedIn;
    }
}
