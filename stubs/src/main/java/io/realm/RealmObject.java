// Stand-in for Realm's io.realm.RealmObject: the base class of the models the in-memory store keeps.
package io.realm;

public abstract class RealmObject {
}
