/*
 * Each static helper opens the default Realm, does one write or query, and closes it again.
 * Subclasses chain them into a fetch, replace, then read-back pattern keyed on an int field.
 */
package pro.zensatro.zensatro.repository;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.Collection;
import java.util.List;

/**
 * The Realm cache behind the repositories.
 */
public abstract class BaseRepository {

    /**
     * Upserts by primary key in one transaction; cached rows not among the items are left in
     * place.
     */
    protected static void cache(Collection<? extends RealmObject> items) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.insertOrUpdate(items));
        realm.close();
    }

    /**
     * Replaces the cached rows whose field equals value by the given items.
     */
    protected static <E extends RealmObject> void replace(Class<E> type, String field, int value, Collection<E> items) {
        Realm realm = Realm.getDefaultInstance();
        // Delete and insert share one transaction, so the old rows reappear if the insert throws,
        // and no reader sees the field's rows missing between the two steps.
        realm.executeTransaction(r -> {
            r.where(type).equalTo(field, value).findAll().deleteAllFromRealm();
            r.insertOrUpdate(items);
        });
        realm.close();
    }

    protected static <E extends RealmObject> List<E> readAll(Class<E> type, String field, int value) {
        Realm realm = Realm.getDefaultInstance();
        List<E> items = realm.where(type).equalTo(field, value).findAll();
        realm.close();
        return items;
    }

    /**
     * Returns null when no row matches, because findFirst does so.
     */
    protected static <E extends RealmObject> E readFirst(Class<E> type, String field, int value) {
        Realm realm = Realm.getDefaultInstance();
        E item = realm.where(type).equalTo(field, value).findFirst();
        realm.close();
        return item;
    }
}
