/*
 * Stand-in for the event server's content endpoints: tweets, surveys, the simple section lists (per event),
 * the signed-in user's vendor invites and the vendors' maps.
 */
package eventserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ContentEndpoints {

    private static final String[] LISTS = {"tweets", "surveys", "questionnaires", "contacts", "maps", "adverts",
            "selfies", "partners", "references", "sales", "consultations"};

    static void register(EventServer server) {
        for (String table : LISTS) {
            server.route("get" + Character.toUpperCase(table.charAt(0)) + table.substring(1),
                    (p, s) -> s.rows(table, p, "eventId"));
        }
        server.route("getInvites", (p, s) -> {
            p.put("userId", String.valueOf(s.userId(p)));
            return s.rows("invites", p, "eventId", "userId");
        });
        server.route("setInviteState", (p, s) -> {
            JsonObject invite = s.row("invites", Integer.parseInt(p.get("inviteId")));
            if (invite.get("userId").getAsInt() != s.userId(p)) throw new EventServer.ApiError("Not found");
            invite.addProperty("state", Integer.parseInt(p.get("state")));
            invite.addProperty("comment", p.get("comment"));
            return invite;
        });
        server.route("getVendorMap", (p, s) -> {
            for (JsonObject map : s.rows("maps", p, "vendorId")) {
                for (JsonElement place : map.getAsJsonArray("places")) {
                    if (place.getAsJsonObject().get("id").getAsString().equals(p.get("placeId"))) {
                        JsonObject result = map.deepCopy();
                        result.add("desc", place.getAsJsonObject().get("name"));
                        return result;
                    }
                }
            }
            throw new EventServer.ApiError("Not found");
        });
    }
}
