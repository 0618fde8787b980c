/*
 * Realm model for an event: its id, its name, and the list of int codes of its tabs.
 */
package pro.zensatro.zensatro.models.content.event;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import pro.zensatro.zensatro.support.realm.RealmInt;

public class Event extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * The ints are wrapped in RealmInt objects; RealmIntTypeAdapter converts between these and
     * plain JSON int arrays.
     */
    @SerializedName("tabs")
    private RealmList<RealmInt> tabs;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public RealmList<RealmInt> getTabs() {
        return tabs;
    }
}
