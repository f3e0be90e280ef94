// Stand-in for the Pangle/CSJ ad SDK's CSJSplashAd (see TTAdSdk): showSplashView puts a plain ad view
// with a skip button into the container; it counts as shown once it is on screen. The skip button or
// the end of the 5 s countdown closes it, a tap on the ad counts as a click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {
    private static final int CLOSE_SKIP = 1;
    private static final int CLOSE_COUNT_DOWN_OVER = 2;
    private static final long COUNT_DOWN_MILLIS = 5000;

    private final AdState state;
    private final Runnable countDown = () -> close(CLOSE_COUNT_DOWN_OVER);
    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(AdState state) {
        this.state = state;
        state.onDestroy = () -> TTAdSdk.cancel(countDown);
    }

    public MediationBaseManager getMediationManager() {
        return state.manager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, which renders the creative it loaded, this stub always draws the same
     * blue panel with a fixed title and skip label, and it shows nothing when the container is
     * null or the ad was destroyed.
     */
    public void showSplashView(ViewGroup container) {
        if (container == null || state.destroyed) return;
        Context context = container.getContext();
        FrameLayout adView = new FrameLayout(context);
        adView.setBackgroundColor(Color.rgb(0x2E, 0x5B, 0xD8));
        TextView title = new TextView(context);
        title.setText("开屏广告");
        title.setTextColor(Color.WHITE);
        title.setTextSize(32);
        adView.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        skip.setPadding(32, 16, 32, 16);
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.setMargins(0, 48, 32, 0);
        adView.addView(skip, skipParams);
        adView.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
        skip.setOnClickListener(v -> close(CLOSE_SKIP));
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                adView.removeOnAttachStateChangeListener(this);
                if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
                TTAdSdk.postDelayed(countDown, COUNT_DOWN_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        state.shown = true;
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void close(int closeType) {
        if (closed || state.destroyed) return;
        closed = true;
        TTAdSdk.cancel(countDown);
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
