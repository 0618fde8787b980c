// Stand-in for Realm's io.realm.RealmQuery: filters one class of the in-memory store by Java field
// name (equals on the boxed value); conditions AND together.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Collection<?>> values = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return add(field, Collections.singleton(value));
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return add(field, Collections.singleton(value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(field, Collections.singleton(value));
    }

    /**
     * An empty array matches no row here, where Realm throws IllegalArgumentException.
     */
    public RealmQuery<E> in(String field, Integer[] values) {
        return add(field, Arrays.asList(values));
    }

    private RealmQuery<E> add(String field, Collection<?> allowed) {
        fields.add(Realm.field(clazz, field));
        values.add(allowed);
        return this;
    }

    /**
     * Returns a fixed list of copies, while Realm's results are live and follow later writes.
     */
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(clazz);
        synchronized (Realm.STORE) {
            rows:
            for (Map.Entry<Object, Object> row : Realm.rows(clazz).entrySet()) {
                for (int i = 0; i < fields.size(); i++) {
                    if (!values.get(i).contains(Realm.read(fields.get(i), row.getValue()))) continue rows;
                }
                results.keys.add(row.getKey());
                results.add(clazz.cast(Realm.copy(row.getValue())));
            }
        }
        return results;
    }

    public E findFirst() {
        List<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
