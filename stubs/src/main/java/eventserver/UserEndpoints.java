// Stand-in server endpoints of UserApi: accounts, password reset codes (to Store.outbox), profiles.
package eventserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Random;

class UserEndpoints {

  private static final String[] TEXTS = {"name", "jobTitle", "company", "phone", "skype", "desc"};
  private static final String[] PRIVATE = {"privatePhone", "privateEmail", "privateSkype", "privateGoogle",
      "privateFacebook", "privateTwitter", "privateVk", "privateInstagram", "privateLinkedIn", "privateChat"};

  static void register(EventServer server) {
    server.route("register", (p, s) -> {
      if (user(s, p) != null) throw new EventServer.ApiError("Этот e-mail уже зарегистрирован");
      JsonObject row = new JsonObject();
      for (String key : new String[]{"name", "email", "password"}) row.addProperty(key, p.get(key));
      JsonArray events = new JsonArray();
      for (JsonElement event : s.table("events")) events.add(event.getAsJsonObject().get("id"));
      row.add("events", events);
      return session(s, s.add("users", row));
    });
    server.route("login", (p, s) -> {
      JsonObject row = user(s, p);
      if (row == null || !row.get("password").getAsString().equals(p.get("password"))) {
        throw new EventServer.ApiError("Неверный e-mail или пароль");
      }
      return session(s, row);
    });
    server.route("resetPass", (p, s) -> {
      JsonObject row = user(s, p);
      if (row == null) throw new EventServer.ApiError("E-mail не найден");
      s.outbox.put(row.get("email").getAsString(), String.valueOf(100000 + new Random().nextInt(900000)));
      return true;
    });
    server.route("resetPassConfirm", (p, s) -> {
      for (Map.Entry<String, String> mail : s.outbox.entrySet()) {
        if (mail.getValue().equals(p.get("code"))) {
          p.put("email", mail.getKey());
          s.outbox.remove(mail.getKey());
          JsonObject row = user(s, p);
          row.addProperty("password", p.get("password"));
          return session(s, row);
        }
      }
      throw new EventServer.ApiError("Неверный код");
    });
    server.route("getProfile", (p, s) -> profile(s.row("users", s.userId(p))));
    server.route("saveProfile", (p, s) -> {
      JsonObject row = s.row("users", s.userId(p));
      for (String key : TEXTS) if (p.containsKey(key)) row.addProperty(key, p.get(key));
      for (String key : PRIVATE) if (p.containsKey(key)) row.addProperty(key, Integer.parseInt(p.get(key)));
      return profile(row);
    });
  }

  private static JsonObject profile(JsonObject user) {
    JsonObject profile = user.deepCopy();
    profile.remove("password");
    return profile;
  }

  private static JsonObject user(Store s, Map<String, String> p) {
    List<JsonObject> rows = s.rows("users", p, "email");
    return rows.isEmpty() ? null : rows.get(0);
  }

  private static JsonObject session(Store s, JsonObject user) {
    JsonObject session = new JsonObject();
    int id = user.get("id").getAsInt();
    session.addProperty("sessionId", s.newSession(id));
    session.addProperty("userId", id);
    return session;
  }
}
