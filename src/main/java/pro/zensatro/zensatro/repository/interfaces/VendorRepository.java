/*
 * Loads an event's vendor invites, returns one invite by id, and sets an invite's state with a
 * comment.
 */
package pro.zensatro.zensatro.repository.interfaces;

import java.util.List;

import pro.zensatro.zensatro.models.content.vendors.Invite;

import rx.Observable;

public interface VendorRepository {

    Observable<List<Invite>> load(int eventId);

    Observable<Invite> getCachedObject(int inviteId);

    Observable<Object> setState(int inviteId, int state, String comment);
}
