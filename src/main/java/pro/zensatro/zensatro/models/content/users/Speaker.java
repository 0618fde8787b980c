/*
 * Realm model for a speaker, keyed by id, exposing name and company.
 */
package pro.zensatro.zensatro.models.content.users;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Speaker extends RealmObject {

    @PrimaryKey
    private int id;
    private int eventId;
    private String name;
    private String company;

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }
}
