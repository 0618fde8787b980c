/*
 * Loads an event's invitations into Realm with replace-then-read, serves single invitations from
 * the cache, and sends state changes to the server.
 */
package pro.zensatro.zensatro.repository;

import java.util.List;

import pro.zensatro.zensatro.api.ApiFactory;
import pro.zensatro.zensatro.api.ApiMap;
import pro.zensatro.zensatro.api.response.ApiResponse;
import pro.zensatro.zensatro.models.content.vendors.Invite;
import pro.zensatro.zensatro.repository.interfaces.VendorRepository;

import rx.Observable;

public class VendorRepositoryImpl extends BaseRepository implements VendorRepository {

    @Override
    public Observable<List<Invite>> load(int eventId) {
        return ApiFactory.getVendorsApi()
                .getInvites(ApiMap.builder().withLang().withSession().withEventId(eventId).build())
                .map(ApiResponse::getDataOrThrow)
                .map(invites -> {
                    replace(Invite.class, Invite.FIELD_EVENT_ID, eventId, invites);
                    return readAll(Invite.class, Invite.FIELD_EVENT_ID, eventId);
                });
    }

    @Override
    public Observable<Invite> getCachedObject(int inviteId) {
        // Emits the cached invite, or null when it is not cached.
        return Observable.fromCallable(() -> readFirst(Invite.class, Invite.FIELD_ID, inviteId));
    }

    @Override
    public Observable<Object> setState(int inviteId, int state, String comment) {
        ApiMap map = ApiMap.builder().withLang().withSession().build();
        map.put("inviteId", String.valueOf(inviteId));
        map.put("state", String.valueOf(state));
        // The cache is not updated here, so the cached invite keeps its old state until load runs
        // again.
        map.put("comment", comment);
        return ApiFactory.getVendorsApi().setInviteState(map).map(ApiResponse::getDataOrThrow);
    }
}
