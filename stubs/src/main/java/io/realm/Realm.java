// Stand-in for Realm's io.realm.Realm: an in-memory object store (the real library needs Android
// native code and a Gradle transformer). Rows live per class, keyed by the @PrimaryKey field; writes
// and reads copy objects, so callers never share the stored ones. Realm.init starts an empty store,
// as a fresh database file would.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    static final Map<Class<?>, LinkedHashMap<Object, Object>> STORE = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
        synchronized (STORE) {
            STORE.clear();
        }
    }

    /**
     * Only stored here, and getDefaultInstance ignores it, so no migration ever runs; Realm runs
     * the migration when the configured schema version is above the file's.
     */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /**
     * Only holds the store lock, so writes made before the transaction throws stay in place; Realm
     * cancels the transaction and rolls them back.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (STORE) {
            transaction.execute(this);
        }
    }

    /**
     * Works outside any transaction here, where Realm throws IllegalStateException.
     */
    public void insertOrUpdate(RealmObject object) {
        Object key = new Object();
        for (Field f : fields(object.getClass())) {
            if (f.isAnnotationPresent(PrimaryKey.class)) key = read(f, object);
        }
        synchronized (STORE) {
            rows(object.getClass()).put(key, copy(object));
        }
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject o : objects) insertOrUpdate(o);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (STORE) {
            rows(clazz).clear();
        }
    }

    /**
     * Does nothing in this stub; Realm releases the instance, and later calls on it throw
     * IllegalStateException.
     */
    public void close() {
    }

    static LinkedHashMap<Object, Object> rows(Class<?> clazz) {
        LinkedHashMap<Object, Object> rows = STORE.get(clazz);
        if (rows == null) STORE.put(clazz, rows = new LinkedHashMap<>());
        return rows;
    }

    static List<Field> fields(Class<?> c) {
        List<Field> fields = new ArrayList<>();
        for (; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !f.isSynthetic()
                        && !f.isAnnotationPresent(Ignore.class)) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> c, String name) {
        for (Field f : fields(c)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("No field " + name + " in " + c.getSimpleName());
    }

    static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T copy(T o) {
        try {
            Constructor<?> constructor = o.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            for (Field f : fields(o.getClass())) f.set(copy, copyValue(f.get(o)));
            return (T) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object copyValue(Object value) {
        if (value instanceof RealmObject) return copy(value);
        if (!(value instanceof RealmList)) return value;
        RealmList<Object> list = new RealmList<>();
        for (Object item : (RealmList<?>) value) list.add(copyValue(item));
        return list;
    }
}
