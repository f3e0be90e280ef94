// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup, not served): the content layout across the
// bottom of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        // Unlike XPopup, whose bottom popup sits in a drag layout that closes when swiped down,
        // this container is a plain FrameLayout without dragging.
        bottomPopupContainer = createContentContainer();
        bottomPopupContainer.setClickable(true);
        LayoutParams params = new LayoutParams(
                getPopupWidth() > 0 ? getPopupWidth() : LayoutParams.MATCH_PARENT,
                getPopupHeight() > 0 ? getPopupHeight() : LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(bottomPopupContainer, params);
        View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomPopupContainer, false);
        bottomPopupContainer.addView(content);
    }
}
