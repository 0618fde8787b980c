// Stand-in for Realm's io.realm.DynamicRealm: gives migrations the schema of a configuration.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema;

    private DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(configuration.schema);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
