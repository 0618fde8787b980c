/*
 * Realm model for a speech location, with a factory for a placeholder "all" entry used in filters.
 */
package pro.zensatro.zensatro.models.content.speech;

import android.content.Context;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import pro.zensatro.zensatro.R;

public class Place extends RealmObject {

    @PrimaryKey
    private int id;
    private int eventId;
    private String name;

    public static Place getEmptyPlace(Context context) {
        // The placeholder is a plain object that is not in Realm. Its id stays 0 and its name is
        // the filters_all string.
        Place place = new Place();
        place.name = context.getString(R.string.filters_all);
        return place;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Printing the object shows its name; a null name gives null.
        return name;
    }
}
