// Stand-in for Realm's io.realm.RealmConfiguration: holds the migration, the schema version and
// the schema that DynamicRealm shows for it.
package io.realm;

public class RealmConfiguration {

    RealmMigration migration;
    long schemaVersion;
    final RealmSchema schema = new RealmSchema();

    public static class Builder {

        private final RealmConfiguration configuration = new RealmConfiguration();

        public Builder migration(RealmMigration migration) {
            configuration.migration = migration;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            configuration.schemaVersion = schemaVersion;
            return this;
        }

        public RealmConfiguration build() {
            return configuration;
        }
    }
}
