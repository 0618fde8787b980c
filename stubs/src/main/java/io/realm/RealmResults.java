// Stand-in for Realm's io.realm.RealmResults: a list of copies of the rows a query matched, which
// can delete exactly those rows from the in-memory store.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> {

    final List<Object> keys = new ArrayList<>();
    private final Class<?> clazz;

    RealmResults(Class<?> clazz) {
        this.clazz = clazz;
    }

    public boolean deleteAllFromRealm() {
        synchronized (Realm.STORE) {
            Realm.rows(clazz).keySet().removeAll(keys);
        }
        boolean deleted = !keys.isEmpty();
        keys.clear();
        clear();
        return deleted;
    }
}
