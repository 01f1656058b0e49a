// Stand-in for the app's API server, which can't be had: a small HTTP server on loopback that
// answers the ad-id request with the ids it was started with and records the notification reports
// it receives. For tests and runs on this machine; it is not part of the app.
package apistandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApiStandInServer {
    private final HttpServer server;
    private final List<String> notificationReports = new CopyOnWriteArrayList<>();

    /** Serves the given ad ids on a free loopback port. */
    public ApiStandInServer(String appId, String bannerId, String interstitialId) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/advertisement", exchange -> {
            try {
                JSONObject ids = new JSONObject().put("app_id", appId).put("banner_id", bannerId)
                        .put("interstitial_id", interstitialId);
                reply(exchange, 200, ids.toString());
            } catch (JSONException e) {
                reply(exchange, 500, e.getMessage());
            }
        });
        server.createContext("/notification", exchange -> {
            String id = query(exchange, "id");
            if (id == null) {
                reply(exchange, 400, "no id");
            } else {
                notificationReports.add(id);
                reply(exchange, 200, "{}");
            }
        });
        server.start();
    }

    /** The base URL to set as ClsCommon.API_BASE_URL. */
    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    /** The notification ids reported so far, in order. */
    public List<String> notificationReports() {
        return notificationReports;
    }

    public void stop() {
        server.stop(0);
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && parts[0].equals(name)) {
                return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
