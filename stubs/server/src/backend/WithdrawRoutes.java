// The backend stand-in's wallet endpoints, kept per user while the server runs: the wallet (balance,
// bound accounts), binding Alipay (an auth string is handed out, then bound), the phone check of YiDun
// one-tap login, the captcha check, withdrawing (the random withdraw in two steps: the amount is drawn,
// then paid; the RTA withdraw once) and the 7-day sign-in, whose days give gold. A payout takes its
// amount off the balance, and one beyond the balance is refused. The app config says whether Alipay
// still has to be bound. Data: data/wallet.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class WithdrawRoutes {
    static class Wallet {
        int balanceCents = cents(BackendServer.data("wallet.json").get("balance").getAsString());
        String alipayAuth;
        boolean alipayBound;
        boolean phoneVerified;
        boolean rtaPaid;
        /** The amount the first step of a random withdraw drew, until the second step pays it. */
        Integer randomCents;
        int signedDays;
        String lastSignDate;
        int gold;
    }

    private static final Map<String, Wallet> WALLETS = new HashMap<>();
    private static final Random RANDOM = new Random();

    static synchronized Wallet wallet(String uid) {
        return WALLETS.computeIfAbsent(uid, u -> new Wallet());
    }

    static void register(Map<String, BackendServer.Route> routes) {
        BackendServer.Route config = routes.get("/app/config");
        routes.put("/app/config", (params, uid) -> {
            JsonObject answer = (JsonObject) config.answer(params, uid);
            answer.addProperty("is_show_zfb_sign_in", !wallet(uid).alipayBound);
            answer.addProperty("rta_money", data().get("rta_money").getAsString());
            return answer;
        });
        routes.put("/user/wallet", (params, uid) -> {
            Wallet wallet = wallet(uid);
            JsonObject answer = new JsonObject();
            answer.addProperty("balance", money(wallet.balanceCents));
            answer.addProperty("bind_zfb", wallet.alipayBound);
            answer.addProperty("verify_phone", wallet.phoneVerified);
            return answer;
        });
        routes.put("/user/alipayAuth", (params, uid) -> {
            Wallet wallet = wallet(uid);
            wallet.alipayAuth = "apiname=com.alipay.account.auth&target_id=" + uid + "&t=" + System.nanoTime();
            JsonObject answer = new JsonObject();
            answer.addProperty("auth_str", wallet.alipayAuth);
            return answer;
        });
        routes.put("/user/bindAlipay", (params, uid) -> {
            Wallet wallet = wallet(uid);
            String auth = params.get("auth_str");
            if (auth == null || !auth.equals(wallet.alipayAuth)) throw new BackendServer.Refused("支付宝授权无效");
            wallet.alipayBound = true;
            wallet.alipayAuth = null;
            JsonObject answer = new JsonObject();
            answer.addProperty("bind_zfb", true);
            return answer;
        });
        routes.put("/user/verifyPhone", (params, uid) -> {
            String token = params.getOrDefault("token", "");
            String accessCode = params.getOrDefault("access_code", "");
            if (token.isEmpty() || accessCode.isEmpty()) throw new BackendServer.Refused("手机号认证失败");
            wallet(uid).phoneVerified = true;
            return result(true);
        });
        routes.put("/user/verifyCaptcha", (params, uid) -> {
            String validate = params.getOrDefault("validate", "");
            String captchaId = params.getOrDefault("captcha_id", "");
            if (captchaId.isEmpty() || !validate.startsWith("yd-validate-" + captchaId + "-")) {
                throw new BackendServer.Refused("验证未通过");
            }
            return result(true);
        });
        routes.put("/withdraw/random", (params, uid) -> {
            Wallet wallet = wallet(uid);
            String payType = params.getOrDefault("pay_type", "2");
            if ("1".equals(params.get("step"))) {
                int max = cents(params.getOrDefault("money", "0"));
                int min = Math.min(cents(data().get("random_min").getAsString()), max);
                if (max <= 0) throw new BackendServer.Refused("提现金额有误");
                wallet.randomCents = min + RANDOM.nextInt(max - min + 1);
                return payout(wallet.randomCents, payType);
            }
            if (wallet.randomCents == null) throw new BackendServer.Refused("请先领取提现金额");
            checkAccount(wallet, payType);
            int amount = wallet.randomCents;
            pay(wallet, amount);
            wallet.randomCents = null;
            return payout(amount, payType);
        });
        routes.put("/home/rtaWithdraw", (params, uid) -> {
            Wallet wallet = wallet(uid);
            if (wallet.rtaPaid) throw new BackendServer.Refused("已提现");
            checkAccount(wallet, "2");
            int amount = cents(data().get("rta_money").getAsString());
            pay(wallet, amount);
            wallet.rtaPaid = true;
            return payout(amount, "2");
        });
        routes.put("/sign/info", (params, uid) -> signInfo(wallet(uid)));
        routes.put("/sign/signIn", (params, uid) -> {
            Wallet wallet = wallet(uid);
            String today = LocalDate.now().toString();
            if (today.equals(wallet.lastSignDate)) throw new BackendServer.Refused("今天已签到");
            JsonArray days = data().getAsJsonArray("sign_in");
            JsonObject day = days.get(wallet.signedDays % days.size()).getAsJsonObject();
            wallet.signedDays++;
            wallet.lastSignDate = today;
            wallet.gold += day.get("gold").getAsInt();
            JsonObject answer = new JsonObject();
            answer.addProperty("day", day.get("day").getAsInt());
            answer.addProperty("gold", day.get("gold").getAsInt());
            answer.addProperty("user_gold", wallet.gold);
            return answer;
        });
    }

    /** Whether the user has had the RTA withdraw paid. */
    static boolean rtaPaid(String uid) {
        return wallet(uid).rtaPaid;
    }

    /** The 7 days of sign-in: today is the next unsigned day, or the day signed today. */
    private static JsonObject signInfo(Wallet wallet) {
        JsonArray days = data().getAsJsonArray("sign_in");
        boolean signedToday = LocalDate.now().toString().equals(wallet.lastSignDate);
        int done = wallet.signedDays % days.size();
        if (signedToday && done == 0 && wallet.signedDays > 0) done = days.size();
        int todayIndex = signedToday ? done - 1 : done % days.size();
        JsonArray dailyGold = new JsonArray();
        for (int i = 0; i < days.size(); i++) {
            JsonObject day = days.get(i).getAsJsonObject().deepCopy();
            day.addProperty("is_today", i == todayIndex);
            day.addProperty("is_signed", i < done ? 1 : 0);
            dailyGold.add(day);
        }
        JsonObject info = new JsonObject();
        info.add("daily_gold", dailyGold);
        info.addProperty("bind_ali", wallet.alipayBound);
        return info;
    }

    private static void checkAccount(Wallet wallet, String payType) throws BackendServer.Refused {
        if ("2".equals(payType) && !wallet.alipayBound) throw new BackendServer.Refused("请先绑定支付宝");
        if (!"2".equals(payType)) throw new BackendServer.Refused("暂仅支持支付宝提现");
    }

    static void pay(Wallet wallet, int amount) throws BackendServer.Refused {
        if (amount > wallet.balanceCents) throw new BackendServer.Refused("余额不足");
        wallet.balanceCents -= amount;
    }

    static JsonObject payout(int amount, String payType) {
        JsonObject answer = new JsonObject();
        answer.addProperty("money", money(amount));
        answer.addProperty("payType", Integer.parseInt(payType));
        return answer;
    }

    private static JsonObject result(boolean result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        return answer;
    }

    private static JsonObject data() {
        return BackendServer.data("wallet.json");
    }

    static int cents(String yuan) {
        try {
            return Math.round(Float.parseFloat(yuan) * 100);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(int cents) {
        return String.format(java.util.Locale.US, "%d.%02d", cents / 100, cents % 100);
    }
}
