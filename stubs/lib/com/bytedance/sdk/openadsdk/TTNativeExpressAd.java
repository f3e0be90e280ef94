// Stand-in for the Pangle/CSJ ad SDK's TTNativeExpressAd (see TTAdSdk): render() builds a plain ad
// view; it counts as shown once it is on screen, a tap counts as a click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTNativeExpressAd {
    private static final int HEIGHT_DP = 90;
    private final AdState state;
    private ExpressAdInteractionListener listener;
    private View adView;

    TTNativeExpressAd(AdState state) {
        this.state = state;
    }

    public MediationBaseManager getMediationManager() {
        return state.manager;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The real SDK renders the creative it loaded, but this stub always builds the same purple
     * text view, 90 dp tall and as wide as the screen in dp, and reports success on a later
     * main-thread turn.
     */
    public void render() {
        Context context = TTAdSdk.context();
        if (state.destroyed || context == null) {
            if (listener != null) listener.onRenderFail(null, "ad destroyed", 4000);
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText("信息流广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x6A, 0x3D, 0xB8));
        view.setMinHeight((int) (HEIGHT_DP * density));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 5);
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (state.shown || state.destroyed) return;
                state.shown = true;
                if (listener != null) listener.onAdShow(v, 5);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        adView = view;
        float widthDp = context.getResources().getDisplayMetrics().widthPixels / density;
        TTAdSdk.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, widthDp, HEIGHT_DP);
        });
    }

    public View getExpressAdView() {
        return adView;
    }

    public void destroy() {
        state.manager.destroy();
        adView = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
