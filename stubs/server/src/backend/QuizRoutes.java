// The backend stand-in's idiom-quiz endpoints (/answer/...), answered from data/quiz.json and the
// state kept for each user while the server runs: lives (one lost per wrong answer, one back every
// LIFE_SECONDS, up to MAX_LIVES), the level, the balance in cents, the challenge status (3: clear a few
// levels for the first cash; 4: earn up to the withdraw line; 1: the limited challenge is open; 2: in
// the challenge until its time is up), the level red packets, the daily sign-in and the game tasks.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class QuizRoutes {
    static final int MAX_LIVES = 5;
    static final int LIFE_SECONDS = 300;
    /** The time an enrolled challenge runs. */
    static final int CHALLENGE_SECONDS = 1800;
    /** Levels after which the limited challenge opens (status 4 -> 1). */
    static final int CHALLENGE_LEVEL = 10;
    /** Every this many cleared levels a level red packet is offered. */
    static final int RED_EVERY = 3;
    static final int REWARD_CENTS = 5;
    static final int LEVEL_RED_CENTS = 20;
    static final int WITHDRAW_LINE_CENTS = 100;

    private static final Map<String, Player> PLAYERS = new HashMap<>();

    static class Player {
        int lives = MAX_LIVES;
        long nextLifeAt;
        int videoDayNum = 3;
        int freePower = 1;
        int level = 1;
        int cents;
        int status = 3;
        int drawNum = 3;
        int drawCents = 30;
        int cgNum;
        long cgEndAt;
        int bmCount;
        int qyStatus;
        int qyCents;
        long adoptUntil;
        boolean alipayBound;
        int rightCount;
        /** The cleared level whose red packet waits to be opened, 0 when none. */
        int pendingRed;
        int redOffered;
        int redClaimed;
        int removeRed = 3;
        List<Integer> redGrid = new ArrayList<>();
        List<String> signedDays = new ArrayList<>();
        List<String> takenTasks = new ArrayList<>();
    }

    static void register(Map<String, BackendServer.Route> routes) {
        routes.put("/answer/home", (params, uid) -> home(player(uid)));
        routes.put("/answer/question", (params, uid) -> question(player(uid)));
        routes.put("/answer/submit", (params, uid) -> {
            Player p = player(uid);
            JsonObject q = idiom(p.level);
            String idiom = q.get("idiom").getAsString();
            int blank = q.get("blank").getAsInt();
            checkLevel(p, params);
            if (p.lives <= 0) throw new BackendServer.Refused("体力不足");
            boolean right = idiom.substring(blank, blank + 1).equals(params.getOrDefault("answer", ""));
            return result(p, right, q);
        });
        routes.put("/answer/pass", (params, uid) -> {
            Player p = player(uid);
            JsonObject q = idiom(p.level);
            checkLevel(p, params);
            return result(p, true, q);
        });
        routes.put("/answer/levelRed", (params, uid) -> {
            Player p = player(uid);
            if (p.pendingRed == 0 || !String.valueOf(p.pendingRed).equals(params.get("level"))) {
                throw new BackendServer.Refused("红包已领取");
            }
            p.pendingRed = 0;
            p.redClaimed++;
            p.cents += LEVEL_RED_CENTS;
            JsonObject red = new JsonObject();
            red.addProperty("red", money(LEVEL_RED_CENTS));
            return red;
        });
        routes.put("/answer/freePower", (params, uid) -> {
            Player p = player(uid);
            if (p.freePower > 0) {
                p.freePower--;
            } else if (p.videoDayNum > 0) {
                p.videoDayNum--;
            } else {
                throw new BackendServer.Refused("可领取的体力值已领取完毕！");
            }
            p.lives++;
            return live(p);
        });
        routes.put("/answer/takeLives", (params, uid) -> {
            Player p = player(uid);
            if (p.videoDayNum <= 0) throw new BackendServer.Refused("可领取的体力值已领取完毕！");
            p.videoDayNum--;
            p.lives++;
            JsonObject taken = new JsonObject();
            taken.addProperty("lives", p.lives);
            return taken;
        });
        routes.put("/answer/openRed", (params, uid) -> {
            Player p = player(uid);
            if (p.removeRed <= 0) throw new BackendServer.Refused("今日红包已拆完，请明日再来");
            p.redGrid.clear();
            JsonArray grid = new JsonArray();
            for (int i = 0; i < 6; i++) {
                p.redGrid.add(1);
                JsonObject red = new JsonObject();
                red.addProperty("index", i);
                red.addProperty("status", 1);
                grid.add(red);
            }
            return grid;
        });
        routes.put("/answer/redSelect", (params, uid) -> {
            Player p = player(uid);
            int index = intParam(params, "index", -1);
            if (p.removeRed <= 0 || index < 0 || index >= p.redGrid.size() || p.redGrid.get(index) == 0) {
                throw new BackendServer.Refused("红包已拆开");
            }
            p.redGrid.set(index, 0);
            p.removeRed--;
            int cents = 2 + index;
            p.cents += cents;
            JsonObject red = new JsonObject();
            red.addProperty("red", money(cents));
            return red;
        });
        routes.put("/answer/pageInfo", (params, uid) -> {
            Player p = player(uid);
            JsonObject page = new JsonObject();
            page.addProperty("remove_red_num", p.removeRed);
            page.addProperty("withdrawalLimit", money(p.cents));
            page.add("live", live(p));
            return page;
        });
        routes.put("/answer/enroll", (params, uid) -> {
            Player p = player(uid);
            settle(p);
            if (p.status == 2) throw new BackendServer.Refused("已在闯关中");
            p.status = 2;
            p.cgNum = 0;
            p.cgEndAt = System.currentTimeMillis() + CHALLENGE_SECONDS * 1000L;
            JsonObject enrolled = new JsonObject();
            enrolled.addProperty("bm_status", "1");
            return enrolled;
        });
        routes.put("/answer/qyResult", (params, uid) -> {
            Player p = player(uid);
            settle(p);
            JsonObject result = new JsonObject();
            result.addProperty("bm_cg_status", p.qyStatus);
            result.addProperty("cg_num", p.cgNum);
            result.addProperty("money", money(p.qyCents));
            return result;
        });
        routes.put("/answer/withdraw", (params, uid) -> {
            Player p = player(uid);
            if (p.qyStatus != 2 || p.qyCents <= 0) throw new BackendServer.Refused("暂无可提现的奖励");
            if ("2".equals(params.get("type")) && !p.alipayBound) throw new BackendServer.Refused("请先授权支付宝");
            p.qyStatus = 0;
            p.qyCents = 0;
            p.adoptUntil = 0;
            return new JsonObject();
        });
        routes.put("/answer/alipayAuth", (params, uid) -> {
            Player p = player(uid);
            // The stand-in's Alipay always grants the authorisation it is asked for.
            p.alipayBound = true;
            JsonObject auth = new JsonObject();
            auth.addProperty("auth_str", "apiname=com.alipay.account.auth&target_id=" + uid);
            return auth;
        });
        routes.put("/answer/rank", (params, uid) -> rank(player(uid), BackendServer.data("quiz.json").getAsJsonArray("players")));
        routes.put("/answer/rolling", (params, uid) -> {
            JsonArray players = BackendServer.data("quiz.json").getAsJsonArray("players");
            JsonArray list = new JsonArray();
            for (int i = 0; i < players.size(); i++) {
                JsonObject item = new JsonObject();
                JsonObject player = players.get(i).getAsJsonObject();
                item.addProperty("nickname", player.get("uname").getAsString());
                item.addProperty("content", "闯过第" + player.get("guan").getAsInt() + "关，提现" + (1 + i % 3) + "元");
                list.add(item);
            }
            JsonObject rolling = new JsonObject();
            rolling.add("broadcastList", list);
            return rolling;
        });
        routes.put("/answer/signInfo", (params, uid) -> signInfo(player(uid)));
        routes.put("/answer/signIn", (params, uid) -> {
            Player p = player(uid);
            String today = LocalDate.now().toString();
            JsonArray gold = BackendServer.data("quiz.json").getAsJsonArray("sign_gold");
            if (p.signedDays.contains(today) || p.signedDays.size() >= gold.size()) {
                throw new BackendServer.Refused("今日已签到");
            }
            String money = gold.get(p.signedDays.size()).getAsString();
            p.signedDays.add(today);
            p.cents += cents(money);
            JsonObject signed = new JsonObject();
            signed.addProperty("money", money);
            return signed;
        });
        routes.put("/answer/tasks", (params, uid) -> tasks(player(uid)));
        routes.put("/answer/taskReward", (params, uid) -> {
            Player p = player(uid);
            for (JsonElement e : tasks(p)) {
                JsonObject task = e.getAsJsonObject();
                if (task.get("id").getAsString().equals(params.get("id"))) {
                    if (task.get("status").getAsInt() != 1) throw new BackendServer.Refused("任务未完成");
                    p.takenTasks.add(LocalDate.now() + "/" + params.get("id"));
                    p.lives += task.get("lives").getAsInt();
                    JsonObject taken = new JsonObject();
                    taken.addProperty("lives", p.lives);
                    return taken;
                }
            }
            throw new BackendServer.Refused("没有这个任务");
        });
    }

    static synchronized Player player(String uid) {
        Player p = PLAYERS.computeIfAbsent(uid, u -> new Player());
        long now = System.currentTimeMillis();
        while (p.lives < MAX_LIVES && p.nextLifeAt > 0 && now >= p.nextLifeAt) {
            p.lives++;
            p.nextLifeAt = p.lives < MAX_LIVES ? p.nextLifeAt + LIFE_SECONDS * 1000L : 0;
        }
        return p;
    }

    /** Ends a challenge whose time is up: its result waits to be shown and the challenge opens again. */
    private static void settle(Player p) {
        if (p.status == 2 && System.currentTimeMillis() >= p.cgEndAt) {
            p.bmCount++;
            p.qyCents = p.cgNum * 10;
            p.qyStatus = p.cgNum > 0 ? 2 : 5;
            p.adoptUntil = p.cgNum > 0 ? System.currentTimeMillis() + 86_400_000L : 0;
            p.status = 1;
        }
    }

    private static void checkLevel(Player p, Map<String, String> params) throws BackendServer.Refused {
        if (!String.valueOf(p.level).equals(params.get("question_num"))) throw new BackendServer.Refused("题目已过期");
    }

    private static JsonObject result(Player p, boolean right, JsonObject q) {
        JsonObject result = new JsonObject();
        result.addProperty("right", right);
        int cleared = p.level;
        if (right) {
            p.level++;
            p.rightCount++;
            p.cents += REWARD_CENTS;
            JsonObject red = new JsonObject();
            red.addProperty("red", money(REWARD_CENTS));
            result.add("red_package", red);
            if (p.status == 2) {
                p.cgNum++;
            } else if (p.status == 3 && --p.drawNum <= 0) {
                p.cents += p.drawCents;
                p.status = 4;
            } else if (p.status == 4 && cleared >= CHALLENGE_LEVEL) {
                p.status = 1;
            }
            if (cleared % RED_EVERY == 0) {
                p.pendingRed = cleared;
                p.redOffered++;
                result.addProperty("level_red", true);
                result.addProperty("level_red_free", p.redClaimed == 0);
            }
        } else {
            p.lives--;
            if (p.nextLifeAt == 0) p.nextLifeAt = System.currentTimeMillis() + LIFE_SECONDS * 1000L;
        }
        result.addProperty("level", cleared);
        result.addProperty("analysis", q.get("analysis").getAsString());
        result.addProperty("withdraw_rule_msg", ruleMessage(p));
        result.add("user_live", live(p));
        result.add("level_data", levelData(p));
        return result;
    }

    private static String ruleMessage(Player p) {
        if (p.status == 3) {
            return "再闯<font color='#F0393A'>" + p.drawNum + "关</font>，即可提现<font color='#F0393A'>" + money(p.drawCents) + "元</font>";
        }
        return "余额满<font color='#F0393A'>" + money(WITHDRAW_LINE_CENTS) + "元</font>即可提现，当前<font color='#F0393A'>" + money(p.cents) + "元</font>";
    }

    private static JsonObject question(Player p) {
        JsonObject q = idiom(p.level);
        String idiom = q.get("idiom").getAsString();
        int blank = q.get("blank").getAsInt();
        JsonObject questions = new JsonObject();
        questions.addProperty("question_num", p.level);
        questions.addProperty("idiom", idiom.substring(0, blank) + "＿" + idiom.substring(blank + 1));
        questions.add("options", q.get("options"));
        questions.addProperty("analysis", q.get("analysis").getAsString());
        JsonObject profile = new JsonObject();
        profile.addProperty("close_red_num", p.redOffered - p.redClaimed - (p.pendingRed > 0 ? 1 : 0));
        JsonObject page = new JsonObject();
        page.add("questions", questions);
        page.add("live", live(p));
        page.addProperty("remove_red_num", p.removeRed);
        page.addProperty("withdrawal_limit", money(p.cents));
        page.add("user_profile", profile);
        page.addProperty("ti_li_url", BackendServer.data("quiz.json").get("life_url").getAsString());
        page.add("level_data", levelData(p));
        return page;
    }

    private static JsonObject levelData(Player p) {
        JsonObject level = new JsonObject();
        level.addProperty("level_rate_start", p.pendingRed > 0 ? p.pendingRed - 1 : p.level - 1);
        return level;
    }

    private static JsonObject idiom(int level) {
        JsonArray idioms = BackendServer.data("quiz.json").getAsJsonArray("idioms");
        return idioms.get((level - 1) % idioms.size()).getAsJsonObject();
    }

    static JsonObject live(Player p) {
        JsonObject live = new JsonObject();
        live.addProperty("lives", p.lives);
        live.addProperty("next_live_time", p.lives >= MAX_LIVES ? -1
                : (int) Math.max(0, (p.nextLifeAt - System.currentTimeMillis() + 999) / 1000));
        live.addProperty("video_day_num", p.videoDayNum);
        live.addProperty("free_power_num", p.freePower);
        live.addProperty("free_power_num_admin", "1");
        return live;
    }

    private static JsonObject home(Player p) {
        settle(p);
        long now = System.currentTimeMillis();
        JsonObject cging = new JsonObject();
        cging.addProperty("remainingTime", p.status == 2 ? (int) ((p.cgEndAt - now + 999) / 1000) : 0);
        cging.addProperty("sjjsb_time", 0);
        cging.addProperty("cgNum", p.cgNum);
        JsonObject drawRule = new JsonObject();
        drawRule.addProperty("money", p.status == 3 ? money(p.drawCents) : "0");
        drawRule.addProperty("num", p.drawNum);
        drawRule.addProperty("routine_money", money(Math.max(0, WITHDRAW_LINE_CENTS - p.cents)));
        JsonObject home = new JsonObject();
        home.addProperty("bmCgStatus", p.status);
        home.add("cgingInfo", cging);
        home.add("live", live(p));
        home.addProperty("withdrawalLimit", money(p.cents));
        home.addProperty("cgadopt", p.adoptUntil > now ? (int) ((p.adoptUntil - now) / 1000) : 0);
        home.add("drawRule", drawRule);
        home.addProperty("bind_phone", true);
        home.addProperty("ctivity_rules_link", BackendServer.data("quiz.json").get("rules_link").getAsString());
        home.addProperty("bm_count", p.bmCount);
        boolean claimable = false;
        for (JsonElement task : tasks(p)) claimable |= task.getAsJsonObject().get("status").getAsInt() == 1;
        home.addProperty("is_task_tip", claimable);
        return home;
    }

    private static JsonObject rank(Player p, JsonArray players) {
        JsonObject me = new JsonObject();
        me.addProperty("uname", "我");
        me.addProperty("pic", "");
        me.addProperty("guan", p.level - 1);
        me.addProperty("gold", money(p.cents));
        JsonObject result = new JsonObject();
        for (String key : new String[]{"guan", "gold"}) {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : players) all.add(e.getAsJsonObject());
            all.add(me);
            all.sort((a, b) -> Double.compare(b.get(key).getAsDouble(), a.get(key).getAsDouble()));
            JsonArray list = new JsonArray();
            JsonObject own = null;
            for (int i = 0; i < all.size(); i++) {
                JsonObject item = new JsonObject();
                JsonObject player = all.get(i);
                item.addProperty("rank", i + 1);
                item.addProperty("uname", player.get("uname").getAsString());
                item.addProperty("pic", player.get("pic").getAsString());
                // Each board's records carry that board's score only.
                if (key.equals("guan")) {
                    item.addProperty("guan", "第" + player.get("guan").getAsInt() + "关");
                } else {
                    item.addProperty("gold", String.format("%.2f", player.get("gold").getAsDouble()));
                }
                list.add(item);
                if (player == me) own = item;
            }
            result.add(key.equals("guan") ? "level_list" : "gold_list", list);
            result.add(key.equals("guan") ? "level_user_rank" : "user_gold_rank", own);
        }
        return result;
    }

    private static JsonObject signInfo(Player p) {
        String today = LocalDate.now().toString();
        JsonArray gold = BackendServer.data("quiz.json").getAsJsonArray("sign_gold");
        boolean signedToday = p.signedDays.contains(today);
        int todayIndex = signedToday ? p.signedDays.size() - 1 : p.signedDays.size();
        JsonArray days = new JsonArray();
        for (int i = 0; i < gold.size(); i++) {
            JsonObject day = new JsonObject();
            day.addProperty("day", i + 1);
            day.addProperty("money", gold.get(i).getAsString());
            day.addProperty("is_today", i == todayIndex);
            day.addProperty("is_signed", i < p.signedDays.size() ? 1 : 0);
            days.add(day);
        }
        JsonObject info = new JsonObject();
        info.addProperty("signed_finish", p.signedDays.size() >= gold.size());
        info.add("daily_gold", days);
        return info;
    }

    /** The game tasks with each one's progress; status 0 to do, 1 to claim, 2 claimed today. */
    private static JsonArray tasks(Player p) {
        String today = LocalDate.now().toString();
        JsonArray list = new JsonArray();
        for (JsonElement e : BackendServer.data("quiz.json").getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            String id = task.get("id").getAsString();
            int progress = "3".equals(id) ? (p.signedDays.contains(today) ? 1 : 0) : p.rightCount;
            int target = task.get("target").getAsInt();
            task.addProperty("progress", Math.min(progress, target));
            task.addProperty("status", p.takenTasks.contains(today + "/" + id) ? 2 : progress >= target ? 1 : 0);
            list.add(task);
        }
        return list;
    }

    private static String money(int cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    private static int cents(String money) {
        return (int) Math.round(Double.parseDouble(money) * 100);
    }

    private static int intParam(Map<String, String> params, String name, int def) {
        try {
            return Integer.parseInt(params.getOrDefault(name, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
