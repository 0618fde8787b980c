// Stand-in for Realm's io.realm.RealmList: a plain list field of a stored model.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
