// Stand-in for ShapeView's ShapeDrawableBuilder (com.hjq.shape, not served): builds the view's
// background from a solid colour or a left-to-right gradient of solid colours.
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View view;
    private int[] solidColors;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        solidColors = new int[]{startColor, endColor};
        return this;
    }

    public void intoBackground() {
        if (solidColors == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, solidColors);
        drawable.setCornerRadius(view.getResources().getDisplayMetrics().density * 15);
        view.setBackground(drawable);
    }
}
