// Stand-in for the event server's program endpoints: speeches, per-user favourites and ratings, questions.
package eventserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class SpeechEndpoints {

    static void register(EventServer server) {
        server.route("getPlaces", (p, s) -> s.rows("places", p, "eventId"));
        server.route("getSections", (p, s) -> s.rows("sections", p, "eventId"));
        server.route("getSpeakers", (p, s) -> s.rows("speakers", p, "eventId"));
        server.route("getSpeeches", (p, s) -> {
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject row : s.rows("speeches", p, "eventId")) result.add(speech(row, s.optUserId(p), s));
            return result;
        });
        server.route("rateSpeech", (p, s) -> {
            JsonObject row = speechRow(p, s);
            row.getAsJsonObject("ratings").addProperty("" + s.userId(p), Integer.parseInt(p.get("rating")));
            return speech(row, s.userId(p), s);
        });
        server.route("favoriteSpeech", (p, s) -> {
            JsonObject row = speechRow(p, s);
            toggle(row.getAsJsonArray("followers"), s.userId(p), p.get("favourite"));
            return speech(row, s.userId(p), s);
        });
        server.route("getSpeechQuestions", (p, s) -> {
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject row : s.rows("speechQuestions", p, "speechId")) result.add(question(row, s.optUserId(p)));
            return result;
        });
        server.route("addSpeechQuestion", (p, s) -> {
            String content = p.getOrDefault("content", "");
            if (content.trim().isEmpty()) throw new EventServer.ApiError("Пустой вопрос");
            JsonObject row = new JsonObject();
            row.add("speechId", speechRow(p, s).get("id"));
            row.addProperty("content", content);
            row.add("likes", new JsonArray());
            return question(s.add("speechQuestions", row), s.userId(p));
        });
        server.route("likeSpeechQuestion", (p, s) -> {
            JsonObject row = s.row("speechQuestions", Integer.parseInt(p.get("questionId")));
            toggle(row.getAsJsonArray("likes"), s.userId(p), p.get("like"));
            return question(row, s.userId(p));
        });
    }

    private static JsonObject speechRow(Map<String, String> p, Store s) {
        JsonObject row = s.row("speeches", Integer.parseInt(p.get("speechId")));
        if (!row.has("followers")) row.add("followers", new JsonArray());
        if (!row.has("ratings")) row.add("ratings", new JsonObject());
        return row;
    }

    private static void toggle(JsonArray users, int userId, String value) {
        users.remove(new JsonPrimitive(userId));
        if ("1".equals(value)) users.add(userId);
    }

    private static JsonObject speech(JsonObject row, int userId, Store s) {
        JsonObject speech = row.deepCopy();
        for (String key : new String[]{"place", "section"}) {
            if (row.has(key + "Id")) speech.add(key + "Name", s.row(key + "s", row.get(key + "Id").getAsInt()).get("name"));
        }
        for (String key : new String[]{"speaker", "moderator"}) {
            JsonArray speakers = new JsonArray();
            if (row.has(key + "Ids")) {
                for (JsonElement id : row.getAsJsonArray(key + "Ids")) speakers.add(s.row("speakers", id.getAsInt()));
            }
            speech.add(key + "s", speakers);
        }
        JsonArray followers = row.has("followers") ? row.getAsJsonArray("followers") : new JsonArray();
        speech.addProperty("favourite", followers.contains(new JsonPrimitive(userId)) ? 1 : 0);
        speech.addProperty("followersCount", followers.size());
        JsonObject ratings = row.has("ratings") ? row.getAsJsonObject("ratings") : new JsonObject();
        double sum = 0;
        for (Map.Entry<String, JsonElement> rating : ratings.entrySet()) sum += rating.getValue().getAsInt();
        speech.addProperty("rating", ratings.size() == 0 ? 0 : sum / ratings.size());
        JsonElement mine = ratings.get("" + userId);
        speech.addProperty("myRating", mine == null ? 0 : mine.getAsInt());
        return speech;
    }

    private static JsonObject question(JsonObject row, int userId) {
        JsonObject question = row.deepCopy();
        JsonArray likes = (JsonArray) question.remove("likes");
        question.addProperty("likesCount", likes.size());
        question.addProperty("isLiked", likes.contains(new JsonPrimitive(userId)) ? 1 : 0);
        return question;
    }
}
