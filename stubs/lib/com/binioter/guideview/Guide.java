// Stand-in for GuideView's Guide (com.binioter.guideview, not served): a layer over the given
// overlay that dims everything but the target (alpha), shows the components below or above it, and
// goes away on a tap when it auto-dismisses, telling the builder's listener.
package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

/**
 * Placement reads only the anchor and the offsets. ANCHOR_TOP sets the top margin to target.top
 * minus the target height plus y, floored at 0: a target spanning 100 to 160 with y 0 gives 40.
 * Every other anchor goes at target.bottom plus y, and fit position is ignored, whereas GuideView
 * also places components left of, right of or over the target.
 */
public class Guide {
    private final GuideBuilder builder;
    private ViewGroup overlay;
    private MaskView mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity, ViewGroup overlay) {
        this.overlay = overlay == null ? (ViewGroup) activity.getWindow().getDecorView() : overlay;
        Rect target = new Rect();
        if (builder.targetView != null) {
            int[] at = new int[2];
            int[] base = new int[2];
            builder.targetView.getLocationInWindow(at);
            this.overlay.getLocationInWindow(base);
            target.set(at[0] - base[0] - builder.padding, at[1] - base[1] - builder.padding,
                    at[0] - base[0] + builder.targetView.getWidth() + builder.padding,
                    at[1] - base[1] + builder.targetView.getHeight() + builder.padding);
        }
        mask = new MaskView(activity, target);
        LayoutInflater inflater = LayoutInflater.from(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = target.left + (int) (component.getXOffset() * density);
            int y = (int) (component.getYOffset() * density);
            params.topMargin = component.getAnchor() == Component.ANCHOR_TOP ? Math.max(0, target.top - target.height() + y) : target.bottom + y;
            mask.addView(view, params);
        }
        mask.setOnClickListener(v -> {
            if (builder.autoDismiss) {
                dismiss();
            }
        });
        this.overlay.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public void dismiss() {
        if (mask == null || mask.getParent() == null) {
            return;
        }
        if (builder.exitAnimationId != -1) {
            mask.startAnimation(AnimationUtils.loadAnimation(mask.getContext(), builder.exitAnimationId));
        }
        overlay.removeView(mask);
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    private class MaskView extends FrameLayout {
        private final RectF target;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Activity activity, Rect target) {
            super(activity);
            this.target = new RectF(target);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.argb(builder.alpha, 0, 0, 0));
            canvas.drawRoundRect(target, builder.corner, builder.corner, clear);
        }
    }
}
