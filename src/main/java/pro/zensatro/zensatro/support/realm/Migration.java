/*
 * Upgrades the Realm schema when the stored version is older. From version 0 it creates the Photo
 * class, with an integer primary key, three optional strings and four required fields. From any
 * other old version it changes nothing.
 */
package pro.zensatro.zensatro.support.realm;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class Migration implements RealmMigration {


    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        RealmSchema schema = realm.getSchema();

        if (oldVersion == 0) {

            // REQUIRED makes the boxed Integer and Boolean fields non-nullable, so they match
            // primitive fields on the model class.
            schema
                    .create("Photo")
                    .addField("id", Integer.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("time", String.class)
                    .addField("photo", String.class)
                    .addField("name", String.class)
                    .addField("userID", Integer.class, FieldAttribute.REQUIRED)
                    .addField("likes", Integer.class, FieldAttribute.REQUIRED)
                    .addField("ratingYour", Integer.class, FieldAttribute.REQUIRED)
                    .addField("read", Boolean.class, FieldAttribute.REQUIRED)
            ;
        }
    }
}
