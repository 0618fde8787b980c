/*
 * Loads list content for a numbered section, tags each item with that section, and replaces the
 * section's cached items. It then emits the rows read back from Realm. request picks the API call
 * by section number, and loadVendorMap makes one uncached call.
 */
package pro.zensatro.zensatro.repository;

import java.util.List;

import pro.zensatro.zensatro.api.ApiFactory;
import pro.zensatro.zensatro.api.ApiMap;
import pro.zensatro.zensatro.api.response.ApiResponse;
import pro.zensatro.zensatro.models.content.ContentItem;
import pro.zensatro.zensatro.repository.interfaces.ContentRepository;

import rx.Observable;

public class ContentRepositoryImpl extends BaseRepository implements ContentRepository {

    @Override
    public Observable<List<ContentItem>> load(int section, int eventId) {
        return request(section, ApiMap.builder().withLang().withSession().withEventId(eventId).build())
                .map(ApiResponse::getDataOrThrow)
                .map(items -> {
                    // The tag must be set before replace, because both the delete and the readAll
                    // match on FIELD_SECTION. The event id is not part of that match, so the
                    // section's rows from any other event are deleted as well.
                    for (ContentItem item : items) item.setSection(section);
                    replace(ContentItem.class, ContentItem.FIELD_SECTION, section, items);
                    return readAll(ContentItem.class, ContentItem.FIELD_SECTION, section);
                });
    }

    private static Observable<ApiResponse<List<ContentItem>>> request(int section, ApiMap map) {
        // Each listed section number selects one endpoint, and any other number falls through to
        // the questionnaires call.
        switch (section) {
            case 249: return ApiFactory.getContactsApi().getContacts(map);
            case 364: return ApiFactory.getMapApi().getMaps(map);
            case 297: return ApiFactory.getAdvertApi().getAdverts(map);
            case 534: return ApiFactory.getTwitterApi().getSelfies(map);
            case 250: return ApiFactory.getPartnerApi().getPartners(map);
            case 330: return ApiFactory.getReferenceApi().getReferences(map);
            case 432: return ApiFactory.getSaleApi().getSales(map);
            case 461: return ApiFactory.getConsultationApi().getConsultations(map);
            default: return ApiFactory.getInterviewApi().getQuestionnaires(map);
        }
    }

    @Override
    public Observable<ContentItem> loadVendorMap(int vendorId, int placeId) {
        // The request carries no event id, and the returned item is not cached.
        ApiMap map = ApiMap.builder().withLang().withSession().build();
        map.put("vendorId", String.valueOf(vendorId));
        map.put("placeId", String.valueOf(placeId));
        return ApiFactory.getMapApi().getVendorMap(map).map(ApiResponse::getDataOrThrow);
    }
}
