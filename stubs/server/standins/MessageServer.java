// Stand-in for the message server at http://msg.example/msg.do?action=getMyMessage
// (MessageApi.fetchMessage): keeps messages per loginPhone in memory, loaded once from
// stubs/messages.json ({"<loginPhone>": [{"id":1,"title":"...","message":"..."}]}) and added to
// by putMessage, records the loginPhone of every request and answers {"data": {...}} with that
// phone's latest message. A phone with no message gets {} (no "data" key): MessageApi checks
// get("data") == null, and Gson returns JsonNull.INSTANCE, not null, for {"data": null}.
package standins;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MessageServer {
    private static final Map<String, List<JsonObject>> MESSAGES = new HashMap<>();
    private static final List<String> REQUESTS = new ArrayList<>();

    static {
        Path file = Paths.get("stubs/messages.json");
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                for (JsonElement message : entry.getValue().getAsJsonArray()) {
                    MESSAGES.computeIfAbsent(entry.getKey(), k -> new ArrayList<>()).add(message.getAsJsonObject());
                }
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("standins: no messages loaded from " + file.toAbsolutePath() + ": " + e);
        }
    }

    private MessageServer() {
    }

    /** Adds a message for loginPhone; the last one put is the one served. */
    public static synchronized void putMessage(String loginPhone, long id, String title, String message) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("title", title);
        m.addProperty("message", message);
        MESSAGES.computeIfAbsent(loginPhone, k -> new ArrayList<>()).add(m);
    }

    /** The loginPhone of each request so far, in order. */
    public static synchronized List<String> requests() {
        return new ArrayList<>(REQUESTS);
    }

    /** Forgets all requests and all messages (including those from messages.json). */
    public static synchronized void reset() {
        REQUESTS.clear();
        MESSAGES.clear();
    }

    private static synchronized String reply(String loginPhone) {
        REQUESTS.add(loginPhone);
        List<JsonObject> list = MESSAGES.get(loginPhone);
        if (list == null || list.isEmpty()) {
            return "{}";
        }
        JsonObject reply = new JsonObject();
        reply.add("data", list.get(list.size() - 1));
        return reply.toString();
    }

    static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        Map<String, String> fields = form(StandInServers.body(exchange));
        if (!"getMyMessage".equals(query.get("action"))) {
            StandInServers.answer(exchange, 400, "text/plain", "unknown action " + query.get("action"));
            return;
        }
        String json = reply(fields.getOrDefault("loginPhone", ""));
        StandInServers.answer(exchange, 200, "application/json", json);
    }

    /** Url-encoded name=value pairs; a repeated name keeps its last value. */
    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
