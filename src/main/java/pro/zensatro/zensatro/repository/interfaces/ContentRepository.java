/*
 * Loads an event's content for a numbered section, plus one vendor map looked up by vendor and
 * place.
 */
package pro.zensatro.zensatro.repository.interfaces;

import java.util.List;

import pro.zensatro.zensatro.models.content.ContentItem;

import rx.Observable;

public interface ContentRepository {

    Observable<List<ContentItem>> load(int section, int eventId);

    Observable<ContentItem> loadVendorMap(int vendorId, int placeId);
}
