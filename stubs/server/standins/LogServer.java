// Stand-in for the vendor's log server at https://logs.vendor.example/log.do
// (AnalyticsAgent.sendEvent): takes the raw body guid=<guid>&text=<json> (not url-encoded, so it
// is split at the first "&text="), records "<guid> <FOperationDay> <FFunctionKey>" for every
// function of every day, and answers "<guid>#1", or "<guid>#0" for a malformed post.
package standins;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LogServer {
    private static final List<String> RECORDS = new ArrayList<>();

    private LogServer() {
    }

    /** "<guid> <FOperationDay> <FFunctionKey>" for each function key received, in order. */
    public static synchronized List<String> records() {
        return new ArrayList<>(RECORDS);
    }

    /** Forgets all records. */
    public static synchronized void reset() {
        RECORDS.clear();
    }

    private static synchronized void record(List<String> lines) {
        RECORDS.addAll(lines);
    }

    static void handle(HttpExchange exchange) throws IOException {
        String body = StandInServers.body(exchange);
        int split = body.indexOf("&text=");
        String guid = body.startsWith("guid=") && split >= 5 ? body.substring(5, split) : "";
        List<String> lines = guid.isEmpty() ? null : parse(guid, body.substring(split + 6));
        if (lines != null) {
            record(lines);
        }
        StandInServers.answer(exchange, 200, "text/plain", guid + (lines != null ? "#1" : "#0"));
    }

    /** The record lines of one post, or null if text is not an object with a FOperationDays array. */
    private static List<String> parse(String guid, String text) {
        try {
            JsonElement root = JsonParser.parseString(text);
            if (!root.isJsonObject() || !root.getAsJsonObject().has("FOperationDays")
                    || !root.getAsJsonObject().get("FOperationDays").isJsonArray()) {
                return null;
            }
            List<String> lines = new ArrayList<>();
            for (JsonElement d : root.getAsJsonObject().getAsJsonArray("FOperationDays")) {
                JsonObject day = d.getAsJsonObject();
                for (JsonElement f : day.getAsJsonArray("FFunctions")) {
                    lines.add(guid + " " + string(day, "FOperationDay") + " " + string(f.getAsJsonObject(), "FFunctionKey"));
                }
            }
            return lines;
        } catch (RuntimeException e) { // JsonParseException, or a day/function of the wrong shape
            return null;
        }
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "null" : value.getAsString();
    }
}
