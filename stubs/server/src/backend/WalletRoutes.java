// The backend stand-in's quiz wallet endpoints, kept per user while the server runs: the wallet (the
// quiz balance that QuizRoutes pays into, the bound accounts of WithdrawRoutes and the level-withdraw
// rules of data/answer_wallet.json, each waiting for its levels, withdrawable, or done), withdrawing a
// rule in two rounds (round "1" checks and holds it, round "2" pays it: the amount comes off the
// balance, one beyond it is refused; a big one is submitted for its transfer, contact_tips 0),
// binding WeChat, the SMS code sent to a phone and its check (which verifies the user's phone, as
// YiDun's one-tap check does), and the captcha's passes and failures (too many lock it out).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class WalletRoutes {
    static class State {
        final Set<Integer> withdrawn = new HashSet<>();
        /** The rule whose round one passed, until round two pays it. */
        Integer pending;
        boolean captchaPassed;
        int captchaFails;
        String smsPhone;
        String smsCode;
    }

    private static final Map<String, State> STATES = new HashMap<>();
    private static final Random RANDOM = new Random();

    static synchronized State state(String uid) {
        return STATES.computeIfAbsent(uid, u -> new State());
    }

    /** The SMS code last sent to the user's phone (what the user reads on the phone), or null. */
    public static synchronized String smsCode(String uid) {
        return state(uid).smsCode;
    }

    static void register(Map<String, BackendServer.Route> routes) {
        BackendServer.Route home = routes.get("/answer/home");
        routes.put("/answer/home", (params, uid) -> {
            JsonObject answer = (JsonObject) home.answer(params, uid);
            answer.addProperty("bind_phone", WithdrawRoutes.wallet(uid).phoneVerified);
            return answer;
        });
        BackendServer.Route config = routes.get("/app/config");
        routes.put("/answer/wallet", (params, uid) -> wallet(uid, config));
        routes.put("/answer/walletWithdraw", (params, uid) -> withdraw(uid, config, params));
        routes.put("/user/sendSmsCode", (params, uid) -> {
            String phone = params.getOrDefault("phone", "");
            if (!phone.matches("1\\d{10}")) throw new BackendServer.Refused("手机号不正确");
            State state = state(uid);
            state.smsPhone = phone;
            state.smsCode = String.format("%06d", RANDOM.nextInt(1_000_000));
            JsonObject answer = new JsonObject();
            answer.addProperty("phone", phone);
            return answer;
        });
        routes.put("/user/checkSmsCode", (params, uid) -> {
            State state = state(uid);
            if (state.smsCode == null || !params.getOrDefault("phone", "").equals(state.smsPhone)) {
                throw new BackendServer.Refused("请先获取验证码");
            }
            if (!state.smsCode.equals(params.get("code"))) throw new BackendServer.Refused("验证码错误");
            state.smsCode = null;
            WithdrawRoutes.wallet(uid).phoneVerified = true;
            return result(true);
        });
        BackendServer.Route verifyCaptcha = routes.get("/user/verifyCaptcha");
        routes.put("/user/verifyCaptcha", (params, uid) -> {
            Object answer = verifyCaptcha.answer(params, uid);
            state(uid).captchaPassed = true;
            return answer;
        });
        routes.put("/user/captchaFailed", (params, uid) -> {
            State state = state(uid);
            state.captchaFails++;
            boolean out = state.captchaFails >= data().get("captcha_fail_limit").getAsInt();
            JsonObject answer = new JsonObject();
            answer.addProperty("captcha_verify_out", out);
            answer.addProperty("captcha_verify_out_text", out ? "验证失败次数过多，请明日再试" : "验证未通过，请重试");
            return answer;
        });
    }

    private static JsonObject wallet(String uid, BackendServer.Route config) throws BackendServer.Refused {
        QuizRoutes.Player p = QuizRoutes.player(uid);
        State state = state(uid);
        WithdrawRoutes.Wallet account = WithdrawRoutes.wallet(uid);
        JsonObject data = data();
        int cleared = p.level - 1;
        JsonArray rules = new JsonArray();
        JsonObject next = null;
        for (JsonElement element : data.getAsJsonArray("rules")) {
            JsonObject rule = element.getAsJsonObject();
            int id = rule.get("withdraw_id").getAsInt();
            int level = rule.get("level").getAsInt();
            int status = state.withdrawn.contains(id) ? 3 : cleared >= level ? 2 : 1;
            if (status == 1 && next == null) next = rule;
            JsonObject row = rule.deepCopy();
            row.addProperty("withdraw_status", status);
            row.addProperty("user_level", cleared);
            row.addProperty("describe", "闯过" + level + "关");
            row.addProperty("money_text", rule.get("money").getAsString() + "元");
            row.addProperty("is_verify_phone", rule.get("is_verify_phone").getAsInt() == 1 && !account.phoneVerified ? 1 : 0);
            row.addProperty("is_verify_captcha", rule.get("is_verify_captcha").getAsBoolean() && !state.captchaPassed);
            row.addProperty("withdraw_error_msg", "");
            rules.add(row);
        }
        JsonObject levelWithdraw = new JsonObject();
        levelWithdraw.addProperty("title", data.get("title").getAsString());
        levelWithdraw.addProperty("desc", data.get("desc").getAsString());
        levelWithdraw.add("rule_list", rules);
        JsonObject answer = new JsonObject();
        answer.addProperty("money", WithdrawRoutes.money(p.cents));
        answer.addProperty("bind_wx", wxBound(uid, config));
        answer.addProperty("bind_zfb", account.alipayBound);
        answer.addProperty("bmCgStatus", p.status);
        answer.addProperty("lives", p.lives);
        answer.addProperty("video_day_num", p.videoDayNum);
        answer.addProperty("ctivity_rules_link", BackendServer.data("quiz.json").get("rules_link").getAsString());
        answer.addProperty("status", 1);
        boolean out = state.captchaFails >= data.get("captcha_fail_limit").getAsInt();
        answer.addProperty("captcha_verify_out", out);
        answer.addProperty("captcha_verify_out_text", out ? "验证失败次数过多，请明日再试" : "");
        answer.addProperty("zysm", data.get("zysm").getAsString());
        answer.add("level_withdraw", levelWithdraw);
        if (next != null) {
            int target = WithdrawRoutes.cents(next.get("money").getAsString());
            JsonObject bottom = new JsonObject();
            bottom.addProperty("msg", "再闯" + (next.get("level").getAsInt() - cleared) + "关可提现" + next.get("money").getAsString() + "元");
            bottom.addProperty("cashMoney", target / 100.0);
            bottom.addProperty("distanceGk", Math.max(0, target - p.cents) / 100.0);
            answer.add("withdraw_rule", bottom);
        }
        return answer;
    }

    private static JsonObject withdraw(String uid, BackendServer.Route config, Map<String, String> params) throws BackendServer.Refused {
        QuizRoutes.Player p = QuizRoutes.player(uid);
        State state = state(uid);
        WithdrawRoutes.Wallet account = WithdrawRoutes.wallet(uid);
        JsonObject rule = null;
        for (JsonElement element : data().getAsJsonArray("rules")) {
            if (element.getAsJsonObject().get("withdraw_id").getAsString().equals(params.get("withdraw_id"))) {
                rule = element.getAsJsonObject();
            }
        }
        if (rule == null) throw new BackendServer.Refused("提现任务不存在");
        int id = rule.get("withdraw_id").getAsInt();
        if (state.withdrawn.contains(id)) throw new BackendServer.Refused("该任务已提现");
        if (p.level - 1 < rule.get("level").getAsInt()) throw new BackendServer.Refused("请先完成闯关任务");
        String type = params.getOrDefault("type", "");
        if ("2".equals(type)) {
            if (!account.alipayBound) throw new BackendServer.Refused("请先绑定支付宝");
        } else if ("1".equals(type)) {
            if (!wxBound(uid, config)) throw new BackendServer.Refused("请先绑定微信");
        } else {
            throw new BackendServer.Refused("提现方式有误");
        }
        if (rule.get("is_verify_phone").getAsInt() == 1 && !account.phoneVerified) throw new BackendServer.Refused("请先完成手机号认证");
        int amount = WithdrawRoutes.cents(rule.get("money").getAsString());
        if (amount > p.cents) throw new BackendServer.Refused("余额不足");
        JsonObject answer = new JsonObject();
        answer.addProperty("money", rule.get("money").getAsString());
        answer.addProperty("risk", 0);
        if (!"2".equals(params.get("status"))) {
            state.pending = id;
            answer.addProperty("prepay", "1");
            return answer;
        }
        if (state.pending == null || state.pending != id) throw new BackendServer.Refused("请先提交提现申请");
        if (rule.get("is_verify_captcha").getAsBoolean() && !state.captchaPassed) throw new BackendServer.Refused("请先完成安全验证");
        p.cents -= amount;
        state.withdrawn.add(id);
        state.pending = null;
        state.captchaPassed = false;
        JsonObject next = null;
        for (JsonElement element : data().getAsJsonArray("rules")) {
            if (next == null && !state.withdrawn.contains(element.getAsJsonObject().get("withdraw_id").getAsInt())) {
                next = element.getAsJsonObject();
            }
        }
        answer.addProperty("prepay", "0");
        answer.addProperty("withdraw_tips_title", ("1".equals(type) ? "微信" : "支付宝") + "提现成功");
        answer.addProperty("withdraw_tips", next == null ? "" : "闯过" + next.get("level").getAsInt() + "关可再提现" + next.get("money").getAsString() + "元");
        // A big withdraw is reviewed before its transfer; a small one is paid at once.
        answer.addProperty("contact_tips", rule.get("is_big").getAsBoolean() ? 0 : 1);
        return answer;
    }

    private static boolean wxBound(String uid, BackendServer.Route config) throws BackendServer.Refused {
        JsonObject answer = (JsonObject) config.answer(new HashMap<>(), uid);
        return TaskRoutes.user(uid).wechatBound || answer.getAsJsonObject("user_data").get("bind_wx").getAsBoolean();
    }

    private static JsonObject result(boolean result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        return answer;
    }

    private static JsonObject data() {
        return BackendServer.data("answer_wallet.json");
    }
}
