// Stand-in for the Pangle/CSJ ad SDK with GroMore mediation (com.bytedance.sdk.openadsdk), which is
// not published for this build: TTAdSdk.init / getAdManager with the real names. The stand-in serves
// every load itself, on the main thread as the SDK answers: a load fails when the SDK was not
// initialised, the code id is empty or there is no network; otherwise the ad loads and renders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTAdSdk {
    private static Context context;
    private static TTAdConfig config;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.context = context.getApplicationContext();
        TTAdSdk.config = config;
    }

    public static TTAdManager getAdManager() {
        return adContext -> new StandInAdNative();
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    static void postDelayed(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    static void cancel(Runnable r) {
        MAIN.removeCallbacks(r);
    }

    /** Why a load with this slot cannot be served now, or null when it can. */
    static CSJAdError loadError(AdSlot slot) {
        if (context == null) return new CSJAdError(4000, "sdk not initialized");
        if (TextUtils.isEmpty(slot.getCodeId())) return new CSJAdError(40006, "code id is empty");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) return new CSJAdError(-2, "network unavailable");
        return null;
    }

    static String appId() {
        return config == null ? null : config.getAppId();
    }

    static Context context() {
        return context;
    }
}
