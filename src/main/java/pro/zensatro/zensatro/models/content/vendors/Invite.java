/*
 * Realm model for a vendor invite within an event. It holds the vendor, place and time, with the
 * state kept as a raw int that the setInviteState endpoint changes.
 */
package pro.zensatro.zensatro.models.content.vendors;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Invite extends RealmObject {

    /**
     * Query names; each must match its field name for Realm queries to resolve.
     */
    public static final String FIELD_ID = "id";
    public static final String FIELD_EVENT_ID = "eventId";

    @PrimaryKey
    private int id;
    private int eventId;
    private int vendorId;
    private int placeId;
    private Date date;
    private String vendorName;
    private String placeName;
    /**
     * Stored as the raw int from the server; no mapping to named states exists here.
     */
    private int state;

    public int getId() {
        return id;
    }

    public int getVendorId() {
        return vendorId;
    }

    public int getPlaceId() {
        return placeId;
    }

    public Date getDate() {
        return date;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public int getState() {
        return state;
    }
}
