// The backend stand-in's "mine" endpoints: the tool settings (menu rows, shortcut grid, the asking
// user's avatar, the channel flag), the version check against the releases, and account deletion
// (applications kept per user while the server runs). Data: data/mine.json.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

class MineRoutes {
    /** Days from the application until an account is deleted. */
    private static final long DELETE_AFTER_MS = 15L * 24 * 60 * 60 * 1000;
    /** user id -> when the account goes, for the users who applied for deletion. */
    private static final Map<String, Long> CLEARING = new HashMap<>();

    static void register(Map<String, BackendServer.Route> routes) {
        routes.put("/tool/setting", (params, uid) -> {
            JsonObject mine = BackendServer.data("mine.json");
            JsonObject userInfo = new JsonObject();
            userInfo.addProperty("pic", uid.isEmpty() ? "" : "http://127.0.0.1:" + BackendServer.PORT + "/avatar/" + uid + ".png");
            JsonObject result = new JsonObject();
            result.add("list", mine.get("menu"));
            result.add("firstTap", mine.get("firstTap"));
            result.add("userInfo", userInfo);
            result.add("isVivo", mine.get("isVivo"));
            return result;
        });
        routes.put("/app/checkVersion", (params, uid) -> {
            int version;
            try {
                version = Integer.parseInt(params.getOrDefault("version", ""));
            } catch (NumberFormatException e) {
                throw new BackendServer.Refused("参数错误");
            }
            JsonObject latest = null;
            for (JsonElement e : BackendServer.data("mine.json").getAsJsonArray("releases")) {
                JsonObject release = e.getAsJsonObject();
                if (latest == null || release.get("version").getAsInt() > latest.get("version").getAsInt()) {
                    latest = release;
                }
            }
            // No newer release: no data.
            return latest != null && latest.get("version").getAsInt() > version ? latest : null;
        });
        routes.put("/user/clearUser", (params, uid) -> {
            if (uid.isEmpty()) throw new BackendServer.Refused("请先登录");
            if (CLEARING.containsKey(uid)) throw new BackendServer.Refused("账号已在注销中");
            long clearTime = System.currentTimeMillis() + DELETE_AFTER_MS;
            CLEARING.put(uid, clearTime);
            JsonObject answer = new JsonObject();
            answer.addProperty("user_id", uid);
            answer.addProperty("clear_time", clearTime);
            return answer;
        });
    }
}
