/*
 * Concrete binding for fragment_red_envelop_rain_fall: it finds the layout's views in one pass,
 * passes them to the abstract parent, and on its binding pass applies fixed margin and size values
 * to seven views through ViewLayoutHelper. Its only state is mDirtyFlags, guarded by the instance
 * lock. invalidateAll in the constructor sets bit 0, requestRebind schedules executeBindings, and
 * that method clears the flags before doing any work. The values are therefore applied on the
 * first pass and after each later invalidateAll.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

import unnamed.ViewLayoutHelper;

public class FragmentRedEnvelopRainFallBindingImpl extends FragmentRedEnvelopRainFallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 23 come from the ids listed here. Slots 0 to 7 have no entry because those
        // eight views, the root and the seven views adjusted in executeBindings, are found by
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 8);
        sViewsWithIds.put(R.id.red_falling_view, 9);
        sViewsWithIds.put(R.id.red_ready_desc_iv, 10);
        sViewsWithIds.put(R.id.guide_anim, 11);
        sViewsWithIds.put(R.id.ready_group, 12);
        sViewsWithIds.put(R.id.round_iv, 13);
        sViewsWithIds.put(R.id.left_time_tv, 14);
        sViewsWithIds.put(R.id.left_time_unit, 15);
        sViewsWithIds.put(R.id.time_group, 16);
        sViewsWithIds.put(R.id.total_coin_tv, 17);
        sViewsWithIds.put(R.id.red_tip_view, 18);
        sViewsWithIds.put(R.id.back_iv, 19);
        sViewsWithIds.put(R.id.result_center_iv, 20);
        sViewsWithIds.put(R.id.result_num_tv, 21);
        sViewsWithIds.put(R.id.result_packet_iv, 22);
        sViewsWithIds.put(R.id.result_group, 23);
    }

    public FragmentRedEnvelopRainFallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentRedEnvelopRainFallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, so each cast pairs a slot with a parameter by
        // position. For example, bindings[1] is passed as resultNumIv and bindings[7] as
        // leftTimeUnitTv.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (com.garrilix.walk.redenveloprain.view.RedPacketFallingView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.garrilix.walk.redenveloprain.view.RedPacketClickResultView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the tags of the eight tag-located views once they are mapped, records this
        // binding on the root view and schedules the first pass.
        this.leftTimeUnitTv.setTag(null);
        this.redReadyDescIv.setTag(null);
        this.roundIv.setTag(null);
        this.resultCenterIv.setTag(null);
        this.resultPacketIv.setTag(null);
        this.resultNumIv.setTag(null);
        this.rootLayout.setTag(null);
        this.backgroundIv.setTag(null);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen together under the lock, so a flag that a concurrent
        // invalidateAll sets after the reset is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Trace: the constructor leaves mDirtyFlags at 0x1, so the first pass enters this block.
        // That pass has already reset the field to 0, so a second pass skips the block until
        // invalidateAll sets 0x1 again.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewLayoutHelper.setLayoutMargins(this.leftTimeUnitTv, 0,37,0,0);
            ViewLayoutHelper.setLayoutSize(this.redReadyDescIv, 360,418,0);
            ViewLayoutHelper.setLayoutSize(this.roundIv, 360,230,0);
            // resultCenterIv and resultPacketIv each get a margin call followed by a size call;
            // each of the other views gets only one of the two.
            ViewLayoutHelper.setLayoutMargins(this.resultCenterIv, 0,18,0,0);
            ViewLayoutHelper.setLayoutSize(this.resultCenterIv, 0,0,227);
            ViewLayoutHelper.setLayoutMargins(this.resultPacketIv, 0,53,0,0);
            ViewLayoutHelper.setLayoutSize(this.resultPacketIv, 0,0,62);
            ViewLayoutHelper.setLayoutMargins(this.resultNumIv, 0,120,0,0);
            ViewLayoutHelper.setLayoutMargins(this.backgroundIv, 0,36,0,0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
