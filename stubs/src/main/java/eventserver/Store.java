// Part of the event server stand-in: its in-memory store of tables, sessions and sent reset codes.
package eventserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The server's data: tables of JSON rows, sessions and the outbox of sent reset codes.
 */
public class Store {

    public final JsonObject db;
    public final Map<String, Integer> sessions = new HashMap<>();
    /** E-mail address -> the last password reset code sent to it. */
    public final Map<String, String> outbox = new HashMap<>();

    private Store(JsonObject db) {
        this.db = db;
    }

    /** Reads stubs/seed.json, found from the working directory or above it. */
    static Store seed() {
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null && !Files.exists(dir.resolve("stubs/seed.json"))) dir = dir.getParent();
        if (dir == null) throw new IllegalStateException("stubs/seed.json not found");
        try (Reader reader = new InputStreamReader(Files.newInputStream(dir.resolve("stubs/seed.json")), StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The rows of the table whose given keys equal the params that the request has. */
    public List<JsonObject> rows(String table, Map<String, String> params, String... keys) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : table(table)) {
            JsonObject row = element.getAsJsonObject();
            boolean match = true;
            for (String key : keys) {
                if (params.containsKey(key) && !(row.has(key) && row.get(key).getAsString().equals(params.get(key)))) {
                    match = false;
                }
            }
            if (match) result.add(row);
        }
        return result;
    }

    public JsonObject row(String table, int id) {
        for (JsonElement element : table(table)) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) return element.getAsJsonObject();
        }
        throw new EventServer.ApiError("Not found");
    }

    /** Adds the row with the next free id and returns it. */
    public JsonObject add(String table, JsonObject row) {
        int id = 0;
        for (JsonElement element : table(table)) id = Math.max(id, element.getAsJsonObject().get("id").getAsInt());
        row.addProperty("id", id + 1);
        table(table).add(row);
        return row;
    }

    public int optUserId(Map<String, String> params) {
        Integer userId = sessions.get(params.get("sessionId"));
        return userId == null ? 0 : userId;
    }

    public int userId(Map<String, String> params) {
        int userId = optUserId(params);
        if (userId == 0) throw new EventServer.ApiError("Авторизуйтесь, пожалуйста");
        return userId;
    }

    public String newSession(int userId) {
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, userId);
        return sessionId;
    }
}
