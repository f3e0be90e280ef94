/*
 * Creates the header binding from an inflated tree. mapBindings collects 43 slots: slot 0 is the
 * root FrameLayout, and slots 1 to 42 are the views whose ids sViewsWithIds lists. The private
 * constructor casts each slot to the type the base constructor expects, then tags the root and
 * requests a first rebind. hasPendingBindings, invalidateAll and executeBindings share mDirtyFlags
 * under this object's lock. setVariable and onFieldChange return false for any input, since
 * nothing is observed.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding for main_charge_item_layout. The layout has no variables, so binding only clears the flags.
 */
public class MainChargeItemLayoutBindingImpl extends MainChargeItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the index the private constructor casts from, e.g. battery_view at 17
        // becomes the HomeBatteryView from bindings[17]. Renumbering one entry without its cast
        // hands the wrong view to a field or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.task_lay_left_top, 1);
        sViewsWithIds.put(R.id.task_lay_right_top, 2);
        sViewsWithIds.put(R.id.task_lay_left_bottom, 3);
        sViewsWithIds.put(R.id.task_lay_right_bottom, 4);
        sViewsWithIds.put(R.id.task_gold_left_top, 5);
        sViewsWithIds.put(R.id.task_gold_right_top, 6);
        sViewsWithIds.put(R.id.task_gold_left_bottom, 7);
        sViewsWithIds.put(R.id.task_gold_right_bottom, 8);
        sViewsWithIds.put(R.id.task_gold_left_top_tag, 9);
        sViewsWithIds.put(R.id.task_gold_right_top_tag, 10);
        sViewsWithIds.put(R.id.task_gold_left_bottom_tag, 11);
        sViewsWithIds.put(R.id.task_gold_right_bottom_tag, 12);
        sViewsWithIds.put(R.id.task_name_left_top, 13);
        sViewsWithIds.put(R.id.task_name_right_top, 14);
        sViewsWithIds.put(R.id.task_name_left_bottom, 15);
        sViewsWithIds.put(R.id.task_name_right_bottom, 16);
        sViewsWithIds.put(R.id.battery_view, 17);
        sViewsWithIds.put(R.id.uid_tv, 18);
        sViewsWithIds.put(R.id.userGoldTv, 19);
        sViewsWithIds.put(R.id.withdrawTv, 20);
        sViewsWithIds.put(R.id.click_cash_red_tips_tv, 21);
        sViewsWithIds.put(R.id.click_cash_red_lav, 22);
        sViewsWithIds.put(R.id.count_down_lay_1, 23);
        sViewsWithIds.put(R.id.count_down_view_1, 24);
        sViewsWithIds.put(R.id.count_down_tips_1, 25);
        sViewsWithIds.put(R.id.click_get_gold_lay, 26);
        sViewsWithIds.put(R.id.click_get_gold_shou_zhi_tv, 27);
        sViewsWithIds.put(R.id.click_get_gold_tv, 28);
        sViewsWithIds.put(R.id.click_get_gold_tv2, 29);
        sViewsWithIds.put(R.id.chb_img, 30);
        sViewsWithIds.put(R.id.qd_img, 31);
        sViewsWithIds.put(R.id.charge_img, 32);
        sViewsWithIds.put(R.id.helpTv, 33);
        sViewsWithIds.put(R.id.stepClickGetGoldBtn, 34);
        sViewsWithIds.put(R.id.feedback_tv, 35);
        sViewsWithIds.put(R.id.vf_app_flow, 36);
        sViewsWithIds.put(R.id.cl_main, 37);
        sViewsWithIds.put(R.id.charge_coin_text, 38);
        sViewsWithIds.put(R.id.charge_gold_animation_tv, 39);
        sViewsWithIds.put(R.id.coin_view, 40);
        sViewsWithIds.put(R.id.coin_target_view, 41);
        sViewsWithIds.put(R.id.coin_lottie_view, 42);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MainChargeItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the slot count: the root at 0 plus the 42 ids above, the highest being 42.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private MainChargeItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing in the header is observed, which matches onFieldChange's
        // constant false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.garrilix.walk.home.view.HomeBatteryView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (cn.iwgang.countdownview.CountdownView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.FrameLayout) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ViewFlipper) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (com.airbnb.lottie.LottieAnimationView) bindings[42]
            );
        // Slot 0 has no entry in sViewsWithIds; mapBindings places the root there.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding looks for it.
        setRootTag(root);
        // Called last so the flag is set only after every field holds its view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, the one the mapping below ties to no variable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No id is accepted; each call stores nothing and returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1 before any bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
