// Stand-in for the app's backend, which cannot be had: a small HTTP server on 127.0.0.1 that answers
// the endpoints the app calls, from its data files in stubs/server/data and the state it keeps.
// Every reply is the app's envelope {"status", "msg", "data"}; status 200 is success.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    /** The port that the app's api_base_url setting names. */
    public static final int PORT = 18089;

    public interface Route {
        Object answer(Map<String, String> params, String uid) throws Refused;
    }

    /** A request the backend turns down: answered with status 400 and the message. */
    public static class Refused extends Exception {
        public Refused(String msg) {
            super(msg);
        }
    }

    static final Gson GSON = new Gson();
    private static HttpServer server;
    private static final Map<String, Route> ROUTES = new HashMap<>();
    /** WeChat auth code -> user id; a code signs in the same user again. */
    private static final Map<String, String> USERS_BY_CODE = new HashMap<>();

    public static synchronized void start() throws IOException {
        if (server != null) return;
        ROUTES.put("/app/config", (params, uid) -> {
            JsonObject config = data("config.json");
            config.getAsJsonObject("user_data").addProperty("bind_wx", USERS_BY_CODE.containsValue(uid));
            return config;
        });
        ROUTES.put("/user/wechatLogin", (params, uid) -> {
            String code = params.get("code");
            if (code == null || code.isEmpty()) throw new Refused("缺少授权码");
            String id = USERS_BY_CODE.computeIfAbsent(code, c -> "u" + (USERS_BY_CODE.size() + 1));
            Map<String, String> user = new HashMap<>();
            user.put("user_id", id);
            user.put("nickname", "微信用户" + id);
            return user;
        });
        SoundRoutes.register(ROUTES);
        SearchRoutes.register(ROUTES);
        FavoriteRoutes.register(ROUTES);
        VideoRoutes.register(ROUTES);
        WallpaperRoutes.register(ROUTES);
        MineRoutes.register(ROUTES);
        HomeRoutes.register(ROUTES);
        QuizRoutes.register(ROUTES);
        WithdrawRoutes.register(ROUTES);
        TaskRoutes.register(ROUTES);
        WalletRoutes.register(ROUTES);
        LotteryRoutes.register(ROUTES);
        // Test class loaders each load this class: one server per JVM, marked in a system property.
        if (System.getProperty("backend.started") != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        System.setProperty("backend.started", "true");
        server.createContext("/", BackendServer::handle);
        SoundRoutes.serveTones(server);
        WallpaperRoutes.serveFiles(server);
        server.start();
    }

    /** A data file of stubs/server/data, read anew for each answer. */
    static JsonObject data(String name) {
        try {
            return GSON.fromJson(Files.readString(Paths.get("stubs/server/data", name)), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String uid = exchange.getRequestHeaders().getFirst("uid");
        Map<String, Object> reply = new HashMap<>();
        Route route = ROUTES.get(exchange.getRequestURI().getPath());
        int httpStatus = 200;
        if (route == null) {
            httpStatus = 404;
            reply.put("msg", "not found");
        } else {
            synchronized (BackendServer.class) {
                try {
                    reply.put("data", route.answer(params, uid == null ? "" : uid));
                    reply.put("status", 200);
                    reply.put("msg", "");
                } catch (Refused refused) {
                    reply.put("status", 400);
                    reply.put("msg", refused.getMessage());
                }
            }
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("backend stand-in on http://127.0.0.1:" + PORT + "/");
    }
}
