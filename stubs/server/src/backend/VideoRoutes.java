// The backend stand-in's charge-video endpoint: a video category page by page, each video with its
// favourite mark for the asking user (favourites are added and removed through SoundRoutes'
// ring/store and ring/cancelStore with type "1"). Data: data/videos.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class VideoRoutes {
    static void register(Map<String, BackendServer.Route> routes) {
        routes.put("/ring/videoList", (params, uid) -> {
            JsonElement category = BackendServer.data("videos.json").getAsJsonObject("categories")
                    .get(params.getOrDefault("id", ""));
            if (category == null) throw new BackendServer.Refused("没有这个分类");
            JsonArray videos = category.getAsJsonArray();
            int page = intParam(params, "page", 0);
            int ps = intParam(params, "ps", 10);
            if (page < 0 || ps <= 0) throw new BackendServer.Refused("参数错误");
            JsonObject data = new JsonObject();
            JsonArray items = new JsonArray();
            if ((long) page * ps >= videos.size()) {
                data.addProperty("retcode", "2000");
            } else {
                data.addProperty("retcode", "0000");
                Map<String, JsonObject> stored = SoundRoutes.favourites(uid, "1");
                for (int i = page * ps; i < Math.min(videos.size(), page * ps + ps); i++) {
                    items.add(item(videos.get(i).getAsJsonObject(), stored));
                }
            }
            data.add("data", items);
            JsonObject result = new JsonObject();
            result.add("data", data);
            return result;
        });
    }

    /** A video as the app reads it, with the asking user's favourite mark. */
    static JsonObject item(JsonObject video, Map<String, JsonObject> stored) {
        String id = video.get("id").getAsString();
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("nm", video.get("nm").getAsString());
        item.addProperty("store_num", video.get("store_num").getAsString());
        item.addProperty("url", "http://127.0.0.1:" + BackendServer.PORT + "/video/" + id + ".mp4");
        item.addProperty("pvurl", "http://127.0.0.1:" + BackendServer.PORT + "/video/" + id + ".jpg");
        item.addProperty("ring_url", "http://127.0.0.1:" + BackendServer.PORT + "/page/videoring/" + id);
        item.addProperty("is_store", stored.containsKey(id) ? "1" : "0");
        return item;
    }

    private static int intParam(Map<String, String> params, String name, int def) {
        try {
            return Integer.parseInt(params.getOrDefault(name, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
