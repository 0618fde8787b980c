/*
 * Plain JUnit tests of Migration. migrate opens a DynamicRealm with a default configuration, runs
 * one step from oldVersion to oldVersion+1, and returns the schema. From version 0 a Photo class
 * appears with the listed fields and id as its primary key; from version 1 no Photo class is
 * added.
 */
package pro.zensatro.zensatro.support.realm;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

import io.realm.DynamicRealm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MigrationTest {

    private static RealmSchema migrate(long oldVersion) {
        DynamicRealm realm = DynamicRealm.getInstance(new RealmConfiguration.Builder().build());
        new Migration().migrate(realm, oldVersion, oldVersion + 1);
        return realm.getSchema();
    }

    @Test
    public void versionZeroGainsPhoto() {
        RealmObjectSchema photo = migrate(0).get("Photo");
        // The field names are compared as sets, so order does not matter, but any extra or missing
        // field fails.
        assertEquals(new HashSet<>(Arrays.asList("id", "time", "photo", "name", "userID", "likes",
                "ratingYour", "read")), photo.getFieldNames());
        assertEquals("id", photo.getPrimaryKey());
    }

    @Test
    public void laterVersionsPassThrough() {
        assertNull(migrate(1).get("Photo"));
    }
}
