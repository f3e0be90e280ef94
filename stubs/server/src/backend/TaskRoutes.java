// The backend stand-in's daily tasks and daily cash sign-in, kept per user while the server runs.
// Tasks (task/...): the list (new tasks with their progress, old tasks with a url), taking a task,
// a play of a taken task (finish), binding WeChat for payouts, and the task reward's withdraw in two
// steps (step 1 checks the task is done and not yet withdrawn, step 2 pays it to the bound account).
// Sign-in (cddn/...): the 7 days with today's marked, and the day's cash withdraw in two steps
// (device_type 1 checks the day and its money, 2 signs the day in and pays it to Alipay).
// Data: data/tasks.json; Alipay binding and the phone check are WithdrawRoutes' wallet.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public class TaskRoutes {
    static class Progress {
        int done;
        /** The quiz level when the idiom task (rule 1) was taken: the levels cleared since are its plays. */
        int startLevel;
        boolean checked;
        boolean withdrawn;
    }

    static class User {
        final Map<Integer, Progress> tasks = new HashMap<>();
        boolean wechatBound;
        int signedDays;
        String lastSignDate;
        /** The day whose withdraw passed its first step, until the second pays it. */
        Integer checkedDay;
        int paidCents;
    }

    private static final Map<String, User> USERS = new HashMap<>();

    static synchronized User user(String uid) {
        return USERS.computeIfAbsent(uid, u -> new User());
    }

    static void register(Map<String, BackendServer.Route> routes) {
        // The energy-over popup of the idiom task claims its free energy here: a life of the quiz.
        routes.put("/api/fetchDefaultBody", routes.get("/answer/freePower"));
        routes.put("/task/daily", (params, uid) -> {
            User user = user(uid);
            WithdrawRoutes.Wallet wallet = WithdrawRoutes.wallet(uid);
            JsonArray list = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("tasks")) {
                JsonObject task = e.getAsJsonObject().deepCopy();
                Progress progress = user.tasks.get(task.get("rule_id").getAsInt());
                if (task.get("rule_id").getAsInt() == 1) {
                    QuizRoutes.Player player = QuizRoutes.player(uid);
                    if (progress != null) progress.done = Math.min(player.level - progress.startLevel, task.get("need_num").getAsInt());
                    task.addProperty("lives", player.lives);
                    task.addProperty("video_day_num", player.videoDayNum);
                    task.addProperty("free_power_num", player.freePower);
                }
                task.addProperty("finish_num", progress == null ? -1 : progress.done);
                task.addProperty("is_tx", progress != null && progress.withdrawn);
                task.addProperty("is_verify_phone", task.get("is_verify_phone").getAsBoolean() && !wallet.phoneVerified);
                list.add(task);
            }
            for (JsonElement e : data().getAsJsonArray("old_tasks")) list.add(e);
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            answer.addProperty("bind_wx", user.wechatBound);
            answer.addProperty("bind_ali", wallet.alipayBound);
            return answer;
        });
        routes.put("/task/take", (params, uid) -> {
            int rule = task(params).get("rule_id").getAsInt();
            User user = user(uid);
            if (user.tasks.containsKey(rule)) throw new BackendServer.Refused("任务已领取");
            Progress progress = new Progress();
            progress.startLevel = QuizRoutes.player(uid).level;
            user.tasks.put(rule, progress);
            return result(true);
        });
        routes.put("/task/finish", (params, uid) -> {
            JsonObject task = task(params);
            JsonObject answer = new JsonObject();
            answer.addProperty("finish_num", played(uid, task.get("rule_id").getAsInt()));
            answer.addProperty("need_num", task.get("need_num").getAsInt());
            return answer;
        });
        routes.put("/user/bindWechat", (params, uid) -> {
            if (params.getOrDefault("code", "").isEmpty()) throw new BackendServer.Refused("缺少授权码");
            user(uid).wechatBound = true;
            JsonObject answer = new JsonObject();
            answer.addProperty("user_id", uid);
            return answer;
        });
        routes.put("/task/withdraw", (params, uid) -> {
            JsonObject task = task(params);
            User user = user(uid);
            Progress progress = user.tasks.get(task.get("rule_id").getAsInt());
            if (progress == null || progress.done < task.get("need_num").getAsInt()) throw new BackendServer.Refused("任务未完成");
            if (progress.withdrawn) throw new BackendServer.Refused("任务奖励已提现");
            int cents = WithdrawRoutes.cents(task.get("money").getAsString());
            String type = params.getOrDefault("type", "");
            if ("1".equals(params.get("step"))) {
                progress.checked = true;
                return payout(cents, type);
            }
            if (!progress.checked) throw new BackendServer.Refused("请先提交提现申请");
            checkAccount(user, WithdrawRoutes.wallet(uid), type);
            progress.withdrawn = true;
            user.paidCents += cents;
            return payout(cents, type);
        });
        routes.put("/cddn/signInfo", (params, uid) -> {
            User user = user(uid);
            WithdrawRoutes.Wallet wallet = WithdrawRoutes.wallet(uid);
            JsonArray days = data().getAsJsonArray("sign_in");
            boolean signedToday = today().equals(user.lastSignDate);
            int todayIndex = signedToday ? user.signedDays - 1 : user.signedDays;
            JsonArray dailyGold = new JsonArray();
            for (int i = 0; i < days.size(); i++) {
                JsonObject day = days.get(i).getAsJsonObject().deepCopy();
                day.addProperty("withdraw_id", day.get("day").getAsInt());
                day.addProperty("type", "2");
                day.addProperty("is_today", i == todayIndex);
                day.addProperty("is_signed", i < user.signedDays ? 1 : 0);
                day.addProperty("is_verify_phone", !wallet.phoneVerified);
                dailyGold.add(day);
            }
            JsonObject info = new JsonObject();
            info.add("daily_gold", dailyGold);
            info.addProperty("bind_ali", wallet.alipayBound);
            info.addProperty("signed_finish", user.signedDays >= days.size() && !signedToday);
            return info;
        });
        routes.put("/cddn/cashOut", (params, uid) -> {
            User user = user(uid);
            JsonArray days = data().getAsJsonArray("sign_in");
            if (today().equals(user.lastSignDate)) throw new BackendServer.Refused("今天已签到");
            if (user.signedDays >= days.size()) throw new BackendServer.Refused("签到已完成");
            JsonObject day = days.get(user.signedDays).getAsJsonObject();
            if (!day.get("day").getAsString().equals(params.get("withdraw_id"))) throw new BackendServer.Refused("不是今天的签到");
            int cents = WithdrawRoutes.cents(day.get("money").getAsString());
            if (cents != WithdrawRoutes.cents(params.getOrDefault("money", "0"))) throw new BackendServer.Refused("提现金额有误");
            if ("1".equals(params.get("device_type"))) {
                user.checkedDay = day.get("day").getAsInt();
                return payout(cents, "2");
            }
            if (user.checkedDay == null || user.checkedDay != day.get("day").getAsInt()) throw new BackendServer.Refused("请先提交提现申请");
            checkAccount(user, WithdrawRoutes.wallet(uid), params.getOrDefault("type", ""));
            user.signedDays++;
            user.lastSignDate = today();
            user.checkedDay = null;
            user.paidCents += cents;
            return payout(cents, "2");
        });
    }

    /**
     * Counts one play of the user's taken task of the rule (the red-envelope page reports rule 4;
     * the lottery's draws and the rain's rounds count rules 6 and 3); answers the plays done.
     */
    static synchronized int played(String uid, int rule) throws BackendServer.Refused {
        Map<String, String> params = new HashMap<>();
        params.put("rule_id", String.valueOf(rule));
        JsonObject task = task(params);
        Progress progress = user(uid).tasks.get(rule);
        if (progress == null) throw new BackendServer.Refused("请先领取任务");
        progress.done = Math.min(progress.done + 1, task.get("need_num").getAsInt());
        return progress.done;
    }

    private static JsonObject task(Map<String, String> params) throws BackendServer.Refused {
        for (JsonElement e : data().getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("rule_id").getAsString().equals(params.get("rule_id"))) return e.getAsJsonObject();
        }
        throw new BackendServer.Refused("任务不存在");
    }

    static void checkAccount(User user, WithdrawRoutes.Wallet wallet, String type) throws BackendServer.Refused {
        if ("2".equals(type)) {
            if (!wallet.alipayBound) throw new BackendServer.Refused("请先绑定支付宝");
        } else if ("1".equals(type)) {
            if (!user.wechatBound) throw new BackendServer.Refused("请先绑定微信");
        } else {
            throw new BackendServer.Refused("提现方式有误");
        }
    }

    private static JsonObject payout(int cents, String type) {
        JsonObject answer = new JsonObject();
        answer.addProperty("money", WithdrawRoutes.money(cents));
        answer.addProperty("payType", "1".equals(type) ? 1 : 2);
        return answer;
    }

    private static JsonObject result(boolean result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        return answer;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static JsonObject data() {
        return BackendServer.data("tasks.json");
    }
}
