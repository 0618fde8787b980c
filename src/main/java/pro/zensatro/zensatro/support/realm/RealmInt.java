/*
 * Wraps a single int as a Realm object; Realm needs the empty constructor to create instances.
 */
package pro.zensatro.zensatro.support.realm;

import io.realm.RealmObject;

public class RealmInt extends RealmObject {

    private int value;

    public RealmInt() {
    }

    public RealmInt(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
