// The backend stand-in's wallpaper endpoints: a category's wallpapers page by page (each with the url
// of its image here), the images themselves (PNGs drawn from each wallpaper's colour), the report page
// a wallpaper's report link opens, and the reports that page sends (kept while the server runs).
// Data: data/wallpapers.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class WallpaperRoutes {
    private static final String BASE = "http://127.0.0.1:" + BackendServer.PORT;
    /** wallpaper id -> the reasons users gave when reporting it. */
    private static final Map<String, List<String>> REPORTS = new HashMap<>();

    static void register(Map<String, BackendServer.Route> routes) {
        routes.put("/wallpaper/list", (params, uid) -> {
            JsonArray wallpapers = category(params.getOrDefault("category", ""));
            if (wallpapers == null) throw new BackendServer.Refused("没有这个分类");
            int ps = intParam(params, "ps", 10);
            int from = intParam(params, "page", 0) * ps;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(wallpapers.size(), from + ps); i++) {
                String id = wallpapers.get(i).getAsJsonObject().get("id").getAsString();
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("img", BASE + "/wallpaper/img/" + id + ".png");
                list.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            result.addProperty("report_url", BASE + "/wallpaper/report.html");
            return result;
        });
        routes.put("/wallpaper/reportSubmit", (params, uid) -> {
            String id = params.getOrDefault("id", "");
            if (colour(id) == null) throw new BackendServer.Refused("没有这张壁纸");
            List<String> reasons = REPORTS.computeIfAbsent(id, k -> new ArrayList<>());
            reasons.add(params.getOrDefault("reason", ""));
            JsonObject answer = new JsonObject();
            answer.addProperty("id", id);
            answer.addProperty("reports", reasons.size());
            return answer;
        });
    }

    /** GET /wallpaper/img/<id>.png: the wallpaper's picture; GET /wallpaper/report.html: the report page. */
    static void serveFiles(HttpServer server) {
        server.createContext("/wallpaper/img/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/wallpaper/img/".length());
            String colour = name.endsWith(".png") ? colour(name.substring(0, name.length() - 4)) : null;
            if (colour == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "image/png", png(Integer.parseInt(colour.substring(1), 16), 180, 320));
            }
        });
        server.createContext("/wallpaper/report.html", exchange ->
                send(exchange, 200, "text/html; charset=utf-8", REPORT_PAGE.getBytes(StandardCharsets.UTF_8)));
    }

    private static final String REPORT_PAGE = "<!DOCTYPE html><html><head><meta charset='utf-8'>"
            + "<meta name='viewport' content='width=device-width'><title>举报</title></head><body>"
            + "<h3>举报壁纸 <span id='wid'></span></h3>"
            + "<label><input type='radio' name='r' value='低俗色情' checked>低俗色情</label><br>"
            + "<label><input type='radio' name='r' value='侵权'>侵权</label><br>"
            + "<label><input type='radio' name='r' value='其他'>其他</label><br><br>"
            + "<button onclick='send()'>提交</button><p id='msg'></p><script>"
            + "var id = window.android ? android.getId() : '';"
            + "document.getElementById('wid').textContent = id;"
            + "function send() {"
            + " var reason = document.querySelector('input[name=r]:checked').value;"
            + " fetch('/wallpaper/reportSubmit', {method: 'POST',"
            + "  headers: {'Content-Type': 'application/x-www-form-urlencoded', 'uid': android.getUid()},"
            + "  body: 'id=' + encodeURIComponent(id) + '&reason=' + encodeURIComponent(reason)})"
            + " .then(function (r) { return r.json(); }).then(function (j) {"
            + "  document.getElementById('msg').textContent = j.status == 200 ? '举报已提交' : j.msg;"
            + "  if (j.status == 200) setTimeout(function () { android.close(); }, 800); });"
            + "}</script></body></html>";

    private static JsonArray category(String id) {
        for (JsonElement e : BackendServer.data("wallpapers.json").getAsJsonArray("categories")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject().getAsJsonArray("wallpapers");
            }
        }
        return null;
    }

    /** The wallpaper's colour "#RRGGBB", or null when there is no such wallpaper. */
    private static String colour(String id) {
        for (JsonElement c : BackendServer.data("wallpapers.json").getAsJsonArray("categories")) {
            for (JsonElement w : c.getAsJsonObject().getAsJsonArray("wallpapers")) {
                if (id.equals(w.getAsJsonObject().get("id").getAsString())) {
                    return w.getAsJsonObject().get("color").getAsString();
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static int intParam(Map<String, String> params, String name, int def) {
        try {
            return Integer.parseInt(params.getOrDefault(name, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** An RGB PNG that fades from the colour at the top to 40% darker at the bottom. */
    private static byte[] png(int rgb, int width, int height) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < height; y++) {
                double shade = 1 - 0.4 * y / height;
                z.write(0); // filter: none
                for (int x = 0; x < width; x++) {
                    z.write((int) (((rgb >> 16) & 0xFF) * shade));
                    z.write((int) (((rgb >> 8) & 0xFF) * shade));
                    z.write((int) ((rgb & 0xFF) * shade));
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB, no interlace
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
