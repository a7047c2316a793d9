// Stand-in for the vendor's portal at https://portal.vendor.example/api/portal.do
// (AnalyticsAgent.sendActionRequest): takes the raw body
// action=<action>&clientInfo=<?xml ...><clientInfo>...</clientInfo>&updateNumber={uuid}, records
// each client.login / client.logout as "<action> <gAppCode>", and answers
// <response><action>ACTION</action><returnCode>0</returnCode></response>; returnCode is 1 (and
// nothing is recorded) for an unknown action or a missing/empty clientInfo.
package standins;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PortalServer {
    private static final List<String> RECORDS = new ArrayList<>();
    private static final Pattern APP_CODE = Pattern.compile("<gAppCode>(.*?)</gAppCode>", Pattern.DOTALL);

    private PortalServer() {
    }

    /** "<action> <gAppCode>" for each login/logout received, in order. */
    public static synchronized List<String> records() {
        return new ArrayList<>(RECORDS);
    }

    /** Forgets all records. */
    public static synchronized void reset() {
        RECORDS.clear();
    }

    private static synchronized void record(String line) {
        RECORDS.add(line);
    }

    static void handle(HttpExchange exchange) throws IOException {
        // The values are joined in unescaped, so the fields are cut out by their markers.
        String body = StandInServers.body(exchange);
        int info = body.indexOf("&clientInfo=");
        int update = body.lastIndexOf("&updateNumber=");
        int actionEnd = info >= 0 ? info : (update >= 0 ? update : body.length());
        String action = body.startsWith("action=") && actionEnd >= 7 ? body.substring(7, actionEnd) : "";
        String clientInfo = info < 0 ? "" : body.substring(info + 12, update > info ? update : body.length());
        // updateNumber ({uuid}) is read by the real portal; nothing here depends on it.
        boolean known = "client.login".equals(action) || "client.logout".equals(action);
        boolean ok = known && !clientInfo.trim().isEmpty();
        if (ok) {
            Matcher appCode = APP_CODE.matcher(clientInfo);
            record(action + " " + (appCode.find() ? appCode.group(1) : ""));
        }
        StandInServers.answer(exchange, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><action>"
                + escape(action) + "</action><returnCode>" + (ok ? "0" : "1") + "</returnCode></response>");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
