// The backend stand-in's nine-grid cash lottery and red-envelope rain, kept per user while the server
// runs. Lottery: the page (cells, winners' marquee, draws left, draws that videos still give), a draw
// (takes one draw; the prizes come in the order data/lottery.json gives), a video's extra draw, a
// lucky gift's gold, and withdrawing a cash prize (paid out to the bound account, or kept in the
// wallet's balance when it is below the payout minimum), which counts towards the daily "withdraw the
// lottery's cash" task. Rain: a round starts (a few a day, with a cool-down after each) and ends with
// the packets tapped, each worth some gold. The gold won goes to the user's gold of HomeRoutes; a draw
// and a finished round count as plays of their daily tasks (TaskRoutes). Data: data/lottery.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class LotteryRoutes {
    static class Player {
        int draws = data().get("draws").getAsInt();
        int adDraws = data().get("ad_draws").getAsInt();
        int drawn;
        Integer cashCents;
        boolean giftWon;
        int withdrawn;
        int rainRounds;
        long rainCoolUntil;
        String roundId;
    }

    private static final Map<String, Player> PLAYERS = new HashMap<>();

    private static synchronized Player player(String uid) {
        return PLAYERS.computeIfAbsent(uid, u -> new Player());
    }

    static void register(Map<String, BackendServer.Route> routes) {
        routes.put("/lottery/info", (params, uid) -> {
            Player player = player(uid);
            JsonObject data = data();
            JsonArray list = new JsonArray();
            for (JsonElement cell : data.getAsJsonArray("cells")) {
                JsonObject item = new JsonObject();
                item.add("text", cell.getAsJsonObject().get("text"));
                item.add("type", cell.getAsJsonObject().get("type"));
                list.add(item);
            }
            JsonArray lunbo = new JsonArray();
            for (JsonElement line : data.getAsJsonArray("lunbo")) {
                JsonObject item = new JsonObject();
                item.add("text", line);
                lunbo.add(item);
            }
            JsonObject answer = counts(player);
            answer.add("list", list);
            answer.add("lunbo", lunbo);
            return answer;
        });
        routes.put("/lottery/draw", (params, uid) -> {
            Player player = player(uid);
            if (player.draws <= 0) {
                throw new BackendServer.Refused(player.adDraws > 0 ? "看视频可再得抽奖次数" : "今日抽奖次数已用完，明天再来");
            }
            JsonObject data = data();
            JsonArray order = data.getAsJsonArray("order");
            int index = order.get(player.drawn % order.size()).getAsInt();
            JsonObject cell = data.getAsJsonArray("cells").get(index).getAsJsonObject();
            player.draws--;
            player.drawn++;
            countPlay(uid, 6);
            int type = cell.get("type").getAsInt();
            JsonObject answer = counts(player);
            answer.addProperty("index", index);
            answer.addProperty("type", type);
            if (type == 1) {
                HomeRoutes.addGold(uid, cell.get("gold").getAsInt());
                answer.addProperty("gold", cell.get("gold").getAsInt());
            } else if (type == 2) {
                player.cashCents = WithdrawRoutes.cents(cell.get("money").getAsString());
                JsonObject cash = new JsonObject();
                cash.addProperty("money", WithdrawRoutes.money(player.cashCents));
                answer.add("tixian_gui_ze", cash);
            } else {
                player.giftWon = true;
            }
            return answer;
        });
        routes.put("/lottery/adTimes", (params, uid) -> {
            Player player = player(uid);
            if (player.adDraws <= 0) throw new BackendServer.Refused("今日视频次数已用完");
            player.adDraws--;
            player.draws++;
            return counts(player);
        });
        routes.put("/lottery/gift", (params, uid) -> {
            Player player = player(uid);
            if (!player.giftWon) throw new BackendServer.Refused("没有可领取的礼包");
            JsonElement gold = data().getAsJsonObject("gift_gold").get(params.getOrDefault("video_type", ""));
            if (gold == null) throw new BackendServer.Refused("礼包类型有误");
            player.giftWon = false;
            JsonObject answer = new JsonObject();
            answer.addProperty("gold", gold.getAsInt());
            answer.addProperty("user_gold", HomeRoutes.addGold(uid, gold.getAsInt()));
            return answer;
        });
        routes.put("/lottery/withdraw", (params, uid) -> {
            Player player = player(uid);
            int cents = WithdrawRoutes.cents(params.getOrDefault("money", "0"));
            if (player.cashCents == null || cents != player.cashCents) throw new BackendServer.Refused("提现金额有误");
            if ("0".equals(params.get("enough"))) {
                // Below the payout minimum: the cash goes into the wallet's balance.
                WithdrawRoutes.wallet(uid).balanceCents += cents;
            } else {
                TaskRoutes.checkAccount(TaskRoutes.user(uid), WithdrawRoutes.wallet(uid), params.getOrDefault("tx_type", ""));
            }
            player.cashCents = null;
            player.withdrawn++;
            int need = data().get("task_need").getAsInt();
            JsonObject task = new JsonObject();
            task.addProperty("finish_num", Math.min(player.withdrawn, need));
            task.addProperty("need_num", need);
            task.addProperty("is_tx", false);
            JsonObject answer = new JsonObject();
            answer.addProperty("money", WithdrawRoutes.money(cents));
            answer.add("xjdrwtx", task);
            return answer;
        });
        routes.put("/redRain/start", (params, uid) -> {
            Player player = player(uid);
            JsonObject rain = data().getAsJsonObject("rain");
            if (player.rainRounds >= rain.get("rounds").getAsInt()) throw new BackendServer.Refused("今日红包雨已结束，明天再来");
            if (System.currentTimeMillis() < player.rainCoolUntil) throw new BackendServer.Refused("红包雨冷却中，请稍后再来!");
            player.rainRounds++;
            player.roundId = uid + "-" + player.rainRounds;
            JsonObject answer = new JsonObject();
            answer.addProperty("round_id", player.roundId);
            answer.addProperty("duration", rain.get("duration").getAsInt());
            answer.addProperty("packets", rain.get("packets").getAsInt());
            return answer;
        });
        routes.put("/redRain/result", (params, uid) -> {
            Player player = player(uid);
            JsonObject rain = data().getAsJsonObject("rain");
            if (player.roundId == null || !player.roundId.equals(params.get("round_id"))) {
                throw new BackendServer.Refused("这轮红包雨已结束");
            }
            int count;
            try {
                count = Integer.parseInt(params.getOrDefault("count", "0"));
            } catch (NumberFormatException e) {
                count = 0;
            }
            count = Math.max(0, Math.min(count, rain.get("packets").getAsInt()));
            int red = count * rain.get("gold_per_packet").getAsInt();
            player.roundId = null;
            countPlay(uid, 3);
            player.rainCoolUntil = System.currentTimeMillis() + rain.get("cooldown").getAsLong() * 1000;
            JsonObject answer = new JsonObject();
            answer.addProperty("red", red);
            answer.addProperty("count", count);
            answer.addProperty("user_gold", HomeRoutes.addGold(uid, red));
            return answer;
        });
    }

    /** A draw or a finished rain round is one play of its daily task (rule 6, rule 3) once the user took it. */
    private static void countPlay(String uid, int rule) throws BackendServer.Refused {
        if (TaskRoutes.user(uid).tasks.containsKey(rule)) TaskRoutes.played(uid, rule);
    }

    /** The draws left and the draws videos still give. */
    private static JsonObject counts(Player player) {
        JsonObject answer = new JsonObject();
        answer.addProperty("cxjdj_num", player.draws);
        answer.addProperty("lingqu_ad_num", String.valueOf(player.adDraws));
        answer.addProperty("lingqu_ad_type", player.adDraws > 0 ? data().get("ad_type").getAsInt() : 0);
        return answer;
    }

    private static JsonObject data() {
        return BackendServer.data("lottery.json");
    }
}
