// The backend stand-in's search endpoints: the hot search words (the titles of the most listened
// sounds), and the sounds and the charge videos whose title (or singer) holds the keyword, each with
// the asking user's favourite mark. Data: data/sounds.json, data/videos.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class SearchRoutes {
    private static final int HOT_WORDS = 10;

    static void register(Map<String, BackendServer.Route> routes) {
        routes.put("/ring/hotWord", (params, uid) -> {
            List<JsonObject> sounds = new ArrayList<>();
            for (JsonElement e : BackendServer.data("sounds.json").getAsJsonArray("sounds")) {
                sounds.add(e.getAsJsonObject());
            }
            sounds.sort(Comparator.comparingLong((JsonObject s) -> s.get("listencount").getAsLong()).reversed());
            JsonArray words = new JsonArray();
            for (JsonObject sound : sounds.subList(0, Math.min(HOT_WORDS, sounds.size()))) {
                words.add(sound.get("title").getAsString());
            }
            JsonObject data = new JsonObject();
            data.add("data", words);
            JsonObject result = new JsonObject();
            result.add("data", data);
            return result;
        });
        routes.put("/ring/search", (params, uid) -> {
            String word = keyword(params);
            Map<String, JsonObject> stored = SoundRoutes.favourites(uid, "3");
            JsonArray items = new JsonArray();
            for (JsonElement e : BackendServer.data("sounds.json").getAsJsonArray("sounds")) {
                JsonObject sound = e.getAsJsonObject();
                if (!sound.get("title").getAsString().contains(word) && !sound.get("singer").getAsString().contains(word)) {
                    continue;
                }
                String id = sound.get("id").getAsString();
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("title", sound.get("title").getAsString());
                item.addProperty("singer", sound.get("singer").getAsString());
                item.addProperty("duration", sound.get("duration").getAsString());
                item.addProperty("listencount", sound.get("listencount").getAsString());
                item.addProperty("imgurl", "");
                item.addProperty("audiourl", "http://127.0.0.1:" + BackendServer.PORT + "/audio/" + id + ".wav");
                item.addProperty("ringUl", "http://127.0.0.1:" + BackendServer.PORT + "/page/ring/" + id);
                item.addProperty("is_store", stored.containsKey(id) ? "1" : "0");
                items.add(item);
            }
            return page(items);
        });
        routes.put("/video/search", (params, uid) -> {
            String word = keyword(params);
            Map<String, JsonObject> stored = SoundRoutes.favourites(uid, "1");
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonElement> category : BackendServer.data("videos.json").getAsJsonObject("categories").entrySet()) {
                for (JsonElement e : category.getValue().getAsJsonArray()) {
                    JsonObject video = e.getAsJsonObject();
                    if (video.get("nm").getAsString().contains(word)) items.add(VideoRoutes.item(video, stored));
                }
            }
            return page(items);
        });
    }

    /** The trimmed keyword; an empty one is refused, as it would match everything. */
    private static String keyword(Map<String, String> params) throws BackendServer.Refused {
        String word = params.getOrDefault("word", "").trim();
        if (word.isEmpty()) throw new BackendServer.Refused("请输入关键词");
        return word;
    }

    /** The app's list page: retcode "0000" with the items, "2000" when nothing matched. */
    private static JsonObject page(JsonArray items) {
        JsonObject data = new JsonObject();
        data.addProperty("retcode", items.size() == 0 ? "2000" : "0000");
        data.add("data", items);
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }
}
