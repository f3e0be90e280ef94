/*
 * Concrete binding for fragment_nine_lottery: it locates the layout's views in one pass, hands
 * them to the abstract parent, and applies a single fixed layout adjustment to marqueeBackIv. Its
 * only state is mDirtyFlags, guarded by the instance lock. The constructor marks bit 0 dirty
 * through invalidateAll, requestRebind schedules executeBindings, and executeBindings consumes the
 * flag. The adjustment therefore runs on the first pass and again only after another
 * invalidateAll. There are no variables or observable fields that could trigger a rebind.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

import unnamed.ViewLayoutHelper;

public class FragmentNineLotteryBindingImpl extends FragmentNineLotteryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 (rootLayout and
        // marqueeBackIv) have no entry here because those two views are found by their binding
        // tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.select_ll, 4);
        sViewsWithIds.put(R.id.choose_auto, 5);
        sViewsWithIds.put(R.id.back_iv, 6);
        sViewsWithIds.put(R.id.marquee_ll, 7);
        sViewsWithIds.put(R.id.marqueeTv, 8);
        sViewsWithIds.put(R.id.start_iv, 9);
        sViewsWithIds.put(R.id.residue_times_lay, 10);
        sViewsWithIds.put(R.id.residue_times, 11);
        sViewsWithIds.put(R.id.wheelSurfView, 12);
        sViewsWithIds.put(R.id.lottery_grid_view, 13);
        sViewsWithIds.put(R.id.TMAw1, 14);
        sViewsWithIds.put(R.id.bannerAdView, 15);
        sViewsWithIds.put(R.id.add_times_tv, 16);
        sViewsWithIds.put(R.id.banner, 17);
        sViewsWithIds.put(R.id.adContainer, 18);
        sViewsWithIds.put(R.id.circleRuleTv, 19);
        sViewsWithIds.put(R.id.lottery_animation_lay, 20);
        sViewsWithIds.put(R.id.lottery_animation_view, 21);
    }

    public FragmentNineLotteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length, one more than the highest slot, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentNineLotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrilix.common.widget.TuiAAdView) bindings[14]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.youth.banner.Banner) bindings[17]
            , (com.garrilix.walk.widget.BannerAdView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.GridView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (com.garrilix.walk.widget.marqueeview.MarqueeView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.garrilix.common.widget.wheelsurfview.WheelSurfView) bindings[12]
            );
        // Clears the tags on the two tag-located views now that they are mapped, records this
        // binding on the root view and schedules the first binding pass.
        this.marqueeBackIv.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout; nothing is stored and true is returned for
        // any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no change ever leads to a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock makes the swap atomic, so a flag that invalidateAll
        // sets just afterwards survives and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Trace: after construction mDirtyFlags is 0x1, so the first pass sees bit 0 and applies
        // the size values. A second pass sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewLayoutHelper.setLayoutSize(this.marqueeBackIv, 353,514, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
