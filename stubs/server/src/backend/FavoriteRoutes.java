// The backend stand-in's "my favourites" lists: what the asking user stored through ring/store
// (SoundRoutes), of the type asked for ("3" sounds, "1" videos), in the order stored.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

class FavoriteRoutes {
    static void register(Map<String, BackendServer.Route> routes) {
        routes.put("/ring/storeList", (params, uid) -> {
            JsonArray items = new JsonArray();
            for (JsonObject item : SoundRoutes.favourites(uid, params.getOrDefault("type", "3")).values()) {
                items.add(item.deepCopy());
            }
            JsonObject data = new JsonObject();
            data.addProperty("retcode", "0000");
            data.add("data", items);
            JsonObject result = new JsonObject();
            result.add("data", data);
            return result;
        });
    }
}
