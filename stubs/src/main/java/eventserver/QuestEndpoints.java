// Stand-in for the event server's event and quest endpoints: events of the organisation, tasks, answers checked by pass.
package eventserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Event server stand-in: the organisation's events and the quests (tasks with passes, answers per user). */
class QuestEndpoints {

    static void register(EventServer server) {
        server.route("getEvents", (p, s) -> {
            Map<String, String> org = new HashMap<>();
            org.put("orgId", p.get("brendingOrgId"));
            return s.rows("events", org, "orgId");
        });
        server.route("getQuests", (p, s) -> {
            int userId = s.optUserId(p);
            JsonArray questions = new JsonArray();
            for (JsonObject quest : s.rows("quests", p, "eventId")) {
                JsonObject q = quest.deepCopy();
                q.remove("qpass");
                JsonObject answer = answer(s, userId, q.get("id").getAsInt());
                q.addProperty("answered", answer == null ? 0 : 1);
                if (answer != null) q.add("answer", answer.get("answer"));
                questions.add(q);
            }
            List<JsonObject> info = s.rows("questInfo", p, "eventId");
            JsonObject data = info.isEmpty() ? new JsonObject() : info.get(0).deepCopy();
            data.add("questions", questions);
            return data;
        });
        server.route("answerQuest", (p, s) -> {
            int userId = s.userId(p);
            int questId = Integer.parseInt(p.get("questId"));
            JsonObject quest = s.row("quests", questId);
            if (!quest.get("eventId").getAsString().equals(p.get("eventId"))
                    || !quest.get("qpass").getAsString().equals(p.get("qpass"))) {
                throw new EventServer.ApiError("Неверный код задания");
            }
            if (answer(s, userId, questId) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", userId);
                row.addProperty("questId", questId);
                row.addProperty("answer", p.get("qpass"));
                s.add("questAnswers", row);
            }
            return true;
        });
    }

    private static JsonObject answer(Store s, int userId, int questId) {
        Map<String, String> key = new HashMap<>();
        key.put("userId", String.valueOf(userId));
        key.put("questId", String.valueOf(questId));
        List<JsonObject> rows = s.rows("questAnswers", key, "userId", "questId");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
