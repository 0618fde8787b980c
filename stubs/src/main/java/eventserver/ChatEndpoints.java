// Stand-in for the event server's attendee and chat methods.
package eventserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Collections;

class ChatEndpoints {

    private static final String[] CONTACTS = ("Phone phone Email email Skype skype Vk socVkontakte Facebook socFacebook Twitter socTwitter "
            + "Instagram socInstagram Google socGoogle LinkedIn socLinkedIn").split(" ");

    static void register(EventServer server) {
        server.route("getAttendees", (p, s) -> {
            JsonArray attendees = new JsonArray();
            for (JsonObject user : s.rows("users", p)) {
                if (!user.has("events") || !user.getAsJsonArray("events").contains(new JsonPrimitive(Integer.valueOf(p.get("eventId"))))) continue;
                JsonObject attendee = user.deepCopy();
                attendee.remove("password");
                attendee.addProperty("eventId", p.get("eventId"));
                for (int i = 0; i < CONTACTS.length; i += 2) {
                    String key = "private" + CONTACTS[i];
                    if (user.has(key) && user.get(key).getAsInt() == 1 && user.get("id").getAsInt() != s.optUserId(p)) attendee.addProperty(CONTACTS[i + 1], "");
                }
                attendees.add(attendee);
            }
            return attendees;
        });
        server.route("getChatMessages", (p, s) -> {
            int me = s.userId(p);
            JsonArray messages = new JsonArray();
            for (JsonObject message : s.rows("chatMessages", p, "eventId")) {
                if (chatmate(message, me) >= 0) messages.add(view(message, me));
            }
            return messages;
        });
        server.route("readChatMessages", (p, s) -> {
            int me = s.userId(p);
            for (String id : p.get("ids").split(",")) {
                JsonArray readBy = id.isEmpty() ? new JsonArray() : s.row("chatMessages", Integer.parseInt(id)).getAsJsonArray("readBy");
                if (!readBy.contains(new JsonPrimitive(me))) readBy.add(me);
            }
            int unread = 0;
            for (JsonObject message : s.rows("chatMessages", p, "eventId")) {
                if (p.get("chatmateId").equals("" + chatmate(message, me)) && !view(message, me).get("isRead").getAsBoolean()) unread++;
            }
            return unread;
        });
        server.route("sendChatMessage", (p, s) -> {
            for (JsonObject receiver : s.rows("users", Collections.singletonMap("id", p.get("receiverId")), "id")) {
                if (receiver.has("privateChat") && receiver.get("privateChat").getAsInt() == 1) throw new EventServer.ApiError("Пользователь закрыл личные сообщения");
            }
            JsonObject message = new JsonObject();
            message.addProperty("eventId", Integer.valueOf(p.get("eventId")));
            message.addProperty("senderId", s.userId(p));
            message.addProperty("receiverId", Integer.valueOf(p.get("receiverId")));
            message.addProperty("message", p.get("message"));
            message.addProperty("time_utc", LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            message.add("readBy", new JsonArray());
            return view(s.add("chatMessages", message), s.userId(p));
        });
    }

    private static int chatmate(JsonObject message, int me) {
        int sender = message.get("senderId").getAsInt();
        int receiver = message.get("receiverId").getAsInt();
        return receiver == 0 ? 0 : sender == me ? receiver : receiver == me ? sender : -1;
    }

    private static JsonObject view(JsonObject message, int me) {
        JsonObject view = message.deepCopy();
        view.remove("readBy");
        view.addProperty("isRead", message.get("senderId").getAsInt() == me || message.getAsJsonArray("readBy").contains(new JsonPrimitive(me)));
        return view;
    }
}
