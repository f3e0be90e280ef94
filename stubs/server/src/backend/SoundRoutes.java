// The backend stand-in's sound endpoints: the sound categories, a category's sounds page by page (with
// each sound's favourite mark for the asking user), storing and un-storing favourites (kept per user
// while the server runs), and short tones at each sound's audio url. Data: data/sounds.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class SoundRoutes {
    /** user id -> favourite type ("3" sounds, "1" videos) -> item id -> the stored item. */
    private static final Map<String, Map<String, Map<String, JsonObject>>> FAVOURITES = new HashMap<>();

    static void register(Map<String, BackendServer.Route> routes) {
        routes.put("/ring/soundType", (params, uid) -> {
            JsonArray all = BackendServer.data("sounds.json").getAsJsonArray("categories");
            int ps = intParam(params, "ps", 12);
            int from = intParam(params, "px", 0) * ps;
            JsonArray cols = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + ps); i++) {
                cols.add(all.get(i));
            }
            JsonObject inner = new JsonObject();
            inner.add("cols", cols);
            return wrap(inner);
        });
        routes.put("/ring/soundList", (params, uid) -> {
            String id = params.getOrDefault("id", "");
            JsonArray sounds = new JsonArray();
            for (JsonElement e : BackendServer.data("sounds.json").getAsJsonArray("sounds")) {
                if (id.equals(e.getAsJsonObject().get("category").getAsString())) {
                    sounds.add(e);
                }
            }
            if (sounds.size() == 0) throw new BackendServer.Refused("没有这个分类");
            int page = intParam(params, "page", 0);
            int ps = intParam(params, "ps", 12);
            JsonObject data = new JsonObject();
            JsonArray items = new JsonArray();
            if (page * ps >= sounds.size()) {
                data.addProperty("retcode", "2000");
            } else {
                data.addProperty("retcode", "0000");
                Map<String, JsonObject> stored = favourites(uid, "3");
                for (int i = page * ps; i < Math.min(sounds.size(), page * ps + ps); i++) {
                    JsonObject sound = sounds.get(i).getAsJsonObject();
                    String soundId = sound.get("id").getAsString();
                    JsonObject item = new JsonObject();
                    item.addProperty("id", soundId);
                    item.addProperty("title", sound.get("title").getAsString());
                    item.addProperty("singer", sound.get("singer").getAsString());
                    item.addProperty("duration", sound.get("duration").getAsString());
                    item.addProperty("listencount", sound.get("listencount").getAsString());
                    item.addProperty("imgurl", "");
                    item.addProperty("audiourl", "http://127.0.0.1:" + BackendServer.PORT + "/audio/" + soundId + ".wav");
                    item.addProperty("ringUl", "http://127.0.0.1:" + BackendServer.PORT + "/page/ring/" + soundId);
                    item.addProperty("is_store", stored.containsKey(soundId) ? "1" : "0");
                    items.add(item);
                }
            }
            data.add("data", items);
            JsonObject result = new JsonObject();
            result.add("data", data);
            return result;
        });
        routes.put("/ring/store", (params, uid) -> {
            JsonObject item;
            try {
                item = BackendServer.GSON.fromJson(params.get("json"), JsonObject.class);
            } catch (RuntimeException e) {
                throw new BackendServer.Refused("参数错误");
            }
            if (item == null || !item.has("id")) throw new BackendServer.Refused("参数错误");
            String id = item.get("id").getAsString();
            item.addProperty("is_store", "1");
            favourites(uid, params.getOrDefault("type", "3")).put(id, item);
            return idAnswer(id);
        });
        routes.put("/ring/cancelStore", (params, uid) -> {
            String id = params.getOrDefault("id", "");
            if (favourites(uid, params.getOrDefault("type", "3")).remove(id) == null) {
                throw new BackendServer.Refused("未收藏");
            }
            return idAnswer(id);
        });
    }

    /** Answers GET /audio/<id>.wav with a one-second tone, its pitch picked by the id. */
    static void serveTones(HttpServer server) {
        server.createContext("/audio/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/audio/".length());
            byte[] wav = tone(440 + Math.abs(name.hashCode() % 8) * 55, 1);
            exchange.getResponseHeaders().set("Content-Type", "audio/wav");
            exchange.sendResponseHeaders(200, wav.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(wav);
            }
        });
    }

    static Map<String, JsonObject> favourites(String uid, String type) {
        return FAVOURITES.computeIfAbsent(uid, u -> new HashMap<>()).computeIfAbsent(type, t -> new LinkedHashMap<>());
    }

    private static JsonObject wrap(JsonObject inner) {
        JsonObject data = new JsonObject();
        data.add("data", inner);
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    private static JsonObject idAnswer(String id) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        return answer;
    }

    private static int intParam(Map<String, String> params, String name, int def) {
        try {
            return Integer.parseInt(params.getOrDefault(name, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A 16-bit mono 8 kHz WAV of a sine tone. */
    private static byte[] tone(int hz, int seconds) {
        int rate = 8000;
        int samples = rate * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples * 2);
        writeAscii(out, "RIFF");
        writeInt(out, 36 + samples * 2, 4);
        writeAscii(out, "WAVEfmt ");
        writeInt(out, 16, 4);
        writeInt(out, 1, 2);
        writeInt(out, 1, 2);
        writeInt(out, rate, 4);
        writeInt(out, rate * 2, 4);
        writeInt(out, 2, 2);
        writeInt(out, 16, 2);
        writeAscii(out, "data");
        writeInt(out, samples * 2, 4);
        for (int i = 0; i < samples; i++) {
            writeInt(out, (int) (Math.sin(2 * Math.PI * hz * i / rate) * 8000), 2);
        }
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String text) {
        for (char c : text.toCharArray()) out.write(c);
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((value >> (8 * i)) & 0xff);
    }
}
