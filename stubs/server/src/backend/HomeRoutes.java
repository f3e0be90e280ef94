// The backend stand-in's home endpoints: the pages of the charge home and the step home (header,
// header task slots with their cooldowns, task rows with the user's claims), the charge reward
// (earned while the phone reports charging, up to a daily cap), gold grants of every kind, task
// claims, the floating reward ball's rounds, and the smaller home requests (status, verify, login,
// bind, pay order, RTA, the 百元 red envelope's participants). State is kept per user while the server
// runs. Data: data/home.json.
// Header slots say whether the user's wallet (WithdrawRoutes) has Alipay bound; the home's withdraw
// amount is that wallet's balance, and its pay order pays from it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class HomeRoutes {
    /** One user's home state. */
    private static class User {
        int gold;
        long firstSeen = System.currentTimeMillis();
        /** Header slot or task id -> when its cooldown ends (ms). */
        final Map<String, Long> readyAt = new HashMap<>();
        final Set<String> claimedTasks = new HashSet<>();
        /** kind:key grants that are given once (bonus, device, detail). */
        final Set<String> onceGrants = new HashSet<>();
        boolean charging;
        long chargeSince;
        int chargeEarned;
        String day = "";
        int chargeClaimedToday;
        boolean subsidyToday;
        int luckyToday;
        int dpRoundsToday;
        int dpLastGold;
        boolean signedToday;
        final Set<String> flowTabsToday = new HashSet<>();
        String phone = "";
        boolean captchaPassed;
        String uid;
    }

    private static final Map<String, User> USERS = new HashMap<>();

    static void register(Map<String, BackendServer.Route> routes) {
        routes.put("/home/page", (params, uid) -> page(user(uid), params.getOrDefault("home", "charge")));
        routes.put("/home/headerTasks", (params, uid) ->
                headerTasks(user(uid), home(params.getOrDefault("home", "charge"))));
        routes.put("/home/chargeStatus", (params, uid) -> {
            User user = user(uid);
            settleCharge(user);
            user.charging = "1".equals(params.get("status"));
            return chargeState(user);
        });
        routes.put("/home/gold", (params, uid) ->
                gold(user(uid), params.getOrDefault("kind", ""), params.getOrDefault("key", "")));
        routes.put("/home/taskClick", (params, uid) -> taskClick(user(uid), params.getOrDefault("task_id", "")));
        routes.put("/home/rewardAmount", (params, uid) -> {
            User user = user(uid);
            String tab = params.getOrDefault("tab_id", "");
            JsonObject reward = home().getAsJsonObject("reward_amount");
            int gold;
            if ("1".equals(tab)) {
                if (user.signedToday) throw new BackendServer.Refused("今天已经签到过了");
                user.signedToday = true;
                gold = reward.get("sign").getAsInt();
            } else {
                if (!user.flowTabsToday.add(tab)) throw new BackendServer.Refused("今天的浏览奖励已领取");
                gold = reward.get("flow").getAsInt();
            }
            user.gold += gold;
            JsonObject answer = new JsonObject();
            answer.addProperty("gold", String.valueOf(gold));
            return answer;
        });
        routes.put("/home/status", (params, uid) -> {
            User user = user(uid);
            JsonObject status = new JsonObject();
            status.addProperty("gold", user.gold);
            status.addProperty("charging", user.charging);
            return status;
        });
        routes.put("/home/withdrawInfo", (params, uid) -> {
            JsonObject info = new JsonObject();
            info.addProperty("money", WithdrawRoutes.money(WithdrawRoutes.wallet(uid).balanceCents));
            return info;
        });
        routes.put("/home/verify", (params, uid) -> {
            User user = user(uid);
            String validate = params.getOrDefault("validate", "");
            if (!validate.isEmpty()) {
                user.captchaPassed = !params.getOrDefault("captcha_id", "").isEmpty();
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("result", user.captchaPassed);
            return answer;
        });
        routes.put("/home/login", (params, uid) -> {
            if (params.getOrDefault("token", "").isEmpty() && params.getOrDefault("code", "").isEmpty()) {
                throw new BackendServer.Refused("一键登录失败，请使用短信验证码登录");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("user_id", uid);
            return answer;
        });
        routes.put("/home/bindPhone", (params, uid) -> {
            String number = params.getOrDefault("account_number", "");
            if (!number.matches("1\\d{10}")) throw new BackendServer.Refused("手机号不正确");
            user(uid).phone = number;
            return new JsonObject();
        });
        routes.put("/home/baiyuan", (params, uid) -> {
            JsonObject baiYuan = home().getAsJsonObject("baiyuan");
            JsonObject list = new JsonObject();
            list.addProperty("totalNum", baiYuan.get("base_num").getAsInt() + USERS.size());
            list.add("rollData", baiYuan.getAsJsonArray("roll_data").deepCopy());
            return list;
        });
        routes.put("/home/payOrder", (params, uid) -> {
            int amount = WithdrawRoutes.cents(params.getOrDefault("money", ""));
            if (amount <= 0) throw new BackendServer.Refused("余额不足");
            WithdrawRoutes.pay(WithdrawRoutes.wallet(uid), amount);
            return WithdrawRoutes.payout(amount, params.getOrDefault("pay_type", "2"));
        });
        routes.put("/home/requestType", (params, uid) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("type", params.getOrDefault("type", ""));
            return answer;
        });
        routes.put("/home/rta", (params, uid) -> {
            if (!home().get("rta_target").getAsBoolean() || WithdrawRoutes.rtaPaid(uid)) {
                throw new BackendServer.Refused("未命中");
            }
            return new JsonObject();
        });
        routes.put("/dp/info", (params, uid) -> {
            User user = user(uid);
            JsonObject dp = home().getAsJsonObject("dp");
            JsonObject info = new JsonObject();
            info.addProperty("gold", dp.get("gold").getAsString());
            info.addProperty("redAmount", dp.get("red_amount").getAsString());
            info.addProperty("redNeedNewsNum", dp.get("need_news").getAsInt());
            info.addProperty("finish", user.dpRoundsToday >= dp.get("rounds").getAsInt());
            return info;
        });
    }

    private static JsonObject home() {
        return BackendServer.data("home.json");
    }

    private static JsonObject home(String which) {
        return home().getAsJsonObject("step".equals(which) ? "step_home" : "charge_home");
    }

    private static User user(String uid) {
        User user = USERS.computeIfAbsent(uid, id -> {
            User created = new User();
            created.gold = home().get("start_gold").getAsInt();
            created.uid = id;
            return created;
        });
        String today = LocalDate.now().toString();
        if (!today.equals(user.day)) {
            user.day = today;
            user.chargeClaimedToday = 0;
            user.subsidyToday = false;
            user.luckyToday = 0;
            user.dpRoundsToday = 0;
            user.signedToday = false;
            user.flowTabsToday.clear();
        }
        return user;
    }

    /** Gold won outside the homes (the lottery, the rain) added to the user's gold; answers the new gold. */
    static int addGold(String uid, int gold) {
        User user = user(uid);
        user.gold += gold;
        return user.gold;
    }

    /** Seconds left of a cooldown that starts the first time the user sees the item. */
    private static int remaining(User user, String key, int cooldown) {
        long now = System.currentTimeMillis();
        long ready = user.readyAt.computeIfAbsent(key, k -> now + cooldown * 1000L);
        return (int) Math.max(0, (ready - now + 999) / 1000);
    }

    private static JsonObject page(User user, String which) {
        JsonObject source = home(which);
        JsonObject page = new JsonObject();
        JsonObject info = source.getAsJsonObject("user_info").deepCopy();
        JsonObject data = info.getAsJsonObject("data");
        data.addProperty("gold", user.gold);
        if ("step".equals(which)) {
            info.addProperty("stepSum", source.get("step_base").getAsInt()
                    + (int) ((System.currentTimeMillis() - user.firstSeen) / 1000));
            data.addProperty("yundongRedTime", remaining(user, "step_sprite", source.get("sprite_cooldown").getAsInt()));
        } else {
            data.addProperty("yundong_red_time", remaining(user, "step_sprite", source.get("sprite_cooldown").getAsInt()));
            page.addProperty("refresh_time", home().get("refresh_time").getAsInt());
        }
        page.add("user_info", info);
        page.add("header_tasks", headerTasks(user, source));
        JsonArray items = new JsonArray();
        for (JsonElement element : source.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            if ("task".equals(item.get("type").getAsString())) {
                taskState(user, item);
            } else if ("video".equals(item.get("type").getAsString())) {
                JsonObject video = item.getAsJsonObject("data");
                video.addProperty("remain_time", remaining(user, "video", video.get("cooldown").getAsInt()));
            }
            items.add(item);
        }
        page.add("items", items);
        return page;
    }

    private static JsonArray headerTasks(User user, JsonObject source) {
        JsonArray tasks = new JsonArray();
        for (JsonElement element : source.getAsJsonArray("header_tasks")) {
            JsonObject task = element.getAsJsonObject().deepCopy();
            task.addProperty("times", remaining(user, "slot" + task.get("task_id").getAsString(),
                    task.get("cooldown").getAsInt()));
            task.addProperty("bind_zfb", WithdrawRoutes.wallet(user.uid).alipayBound);
            tasks.add(task);
        }
        return tasks;
    }

    /** A task row as the user has it: claimed or not, and its cooldown left. */
    private static void taskState(User user, JsonObject task) {
        String id = task.get("task_id").getAsString();
        if (user.claimedTasks.contains(id)) {
            task.addProperty("hasGotStepRed", true);
            task.addProperty("btnContent", "已领取");
        }
        if (task.has("cooldown")) {
            task.addProperty("countdown", remaining(user, "task" + id, task.get("cooldown").getAsInt()));
        }
    }

    private static JsonObject findTask(String taskId) {
        for (String which : new String[]{"charge", "step"}) {
            for (JsonElement element : home(which).getAsJsonArray("items")) {
                JsonObject item = element.getAsJsonObject();
                if ("task".equals(item.get("type").getAsString()) && taskId.equals(item.get("task_id").getAsString())) {
                    return item.deepCopy();
                }
            }
        }
        return null;
    }

    private static JsonObject taskClick(User user, String taskId) throws BackendServer.Refused {
        JsonObject task = findTask(taskId);
        if (task == null) throw new BackendServer.Refused("任务不存在");
        if (user.claimedTasks.contains(taskId)) throw new BackendServer.Refused("任务已经领取");
        int finish = Integer.parseInt(task.get("finish_num").getAsString());
        if (finish < task.get("need_num").getAsInt()) throw new BackendServer.Refused("任务还未完成");
        user.claimedTasks.add(taskId);
        user.gold += Integer.parseInt(task.get("rewardGold").getAsString());
        taskState(user, task);
        return task;
    }

    /** The charge gold earned since the last settlement while charging, up to today's cap. */
    private static void settleCharge(User user) {
        JsonObject charge = home().getAsJsonObject("charge");
        long now = System.currentTimeMillis();
        if (user.charging) {
            long steps = (now - user.chargeSince) / (charge.get("every_reward_time").getAsInt() * 1000L);
            int cap = charge.get("daily_cap").getAsInt() - user.chargeClaimedToday;
            user.chargeEarned = (int) Math.min(cap, user.chargeEarned + steps * charge.get("every_reward_gold").getAsInt());
            user.chargeSince += steps * charge.get("every_reward_time").getAsInt() * 1000L;
        } else {
            user.chargeSince = now;
        }
    }

    private static JsonObject chargeState(User user) {
        JsonObject charge = home().getAsJsonObject("charge");
        JsonObject state = new JsonObject();
        state.addProperty("reward_gold", user.chargeEarned);
        state.addProperty("remain_reward_gold", charge.get("daily_cap").getAsInt() - user.chargeClaimedToday);
        state.addProperty("every_reward_gold", charge.get("every_reward_gold").getAsInt());
        state.addProperty("every_reward_time", charge.get("every_reward_time").getAsInt());
        return state;
    }

    private static JsonObject gold(User user, String kind, String key) throws BackendServer.Refused {
        JsonObject grants = home().getAsJsonObject("grants");
        int gold;
        switch (kind) {
            case "charge":
            case "charge_reward":
                settleCharge(user);
                gold = user.chargeEarned;
                if (gold <= 0) throw new BackendServer.Refused("暂无可领取的充电金币，充电即可赚取");
                user.chargeEarned = 0;
                user.chargeClaimedToday += gold;
                break;
            case "subsidy":
                if (user.subsidyToday) throw new BackendServer.Refused("今日补贴已领取");
                user.subsidyToday = true;
                gold = grants.get("subsidy").getAsInt();
                break;
            case "ad":
                double ecpm;
                try {
                    ecpm = Double.parseDouble(key);
                } catch (NumberFormatException e) {
                    ecpm = 0;
                }
                gold = grants.get("ad_base").getAsInt() + (int) (ecpm / 10);
                break;
            case "bonus":
            case "device":
            case "detail":
                if (key.isEmpty() || !user.onceGrants.add(kind + ":" + key)) {
                    throw new BackendServer.Refused("奖励已领取");
                }
                gold = grants.get(kind).getAsInt();
                break;
            case "lucky":
                if (user.luckyToday >= grants.get("lucky_times").getAsInt()) {
                    throw new BackendServer.Refused("今日手气金币已领完");
                }
                user.luckyToday++;
                gold = grants.get("lucky").getAsInt();
                break;
            case "dp": {
                JsonObject dp = home().getAsJsonObject("dp");
                if (user.dpRoundsToday >= dp.get("rounds").getAsInt()) throw new BackendServer.Refused("done");
                user.dpRoundsToday++;
                gold = dp.get("gold").getAsInt();
                user.dpLastGold = gold;
                break;
            }
            case "dp_double":
                if (user.dpLastGold <= 0) throw new BackendServer.Refused("没有可翻倍的奖励");
                gold = user.dpLastGold;
                user.dpLastGold = 0;
                break;
            default:
                throw new BackendServer.Refused("未知的奖励");
        }
        user.gold += gold;
        JsonObject answer = new JsonObject();
        answer.addProperty("gold", gold);
        answer.addProperty("user_gold", user.gold);
        return answer;
    }
}
