/*
 * Lets the user pick one of two withdrawal options and reports the choice through
 * OnSelectListener. showWithInfo stores the HomeWithdrawMoneyInfo and shows the dialog under the
 * class name as its tag. initViews then sizes the window to full screen, wires the two option
 * layouts and two buttons, and calls refreshOptions, which greys the first option when the money
 * is below 0.3 and selects the second. selectOption keeps selectedType and the selected look of
 * both layouts in step. The confirm button closes the dialog and passes selectedType to the
 * listener, while the close button posts guide events instead.
 */
package com.garrilix.walk.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo;
import com.garrilix.common.bean.walk.MainGuideEvent;
import com.garrilix.common.event.GuideMainCloseEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.guide.GuideMainUtils;
import com.garrilix.walk.utils.RewardToaster;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现选择
 */
public class WithdrawSelectDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Used as the fragment tag by showWithInfo, so every instance shows under the same tag.
     */
    private final String tag = getClass().getName();

    /**
     * 0 means the first layout and 1 the second. Only these two values are ever assigned, so
     * onOptionSelected receives 0 or 1.
     */
    private int selectedType = 1;

    private ViewGroup select1Layout, select2Layout;
    private ShapeTextView overButton;
    private View closeBtn;

    /**
     * Must be set through showWithInfo before initViews runs; refreshOptions and the first
     * option's click both read getMoney from it.
     */
    private HomeWithdrawMoneyInfo withdrawInfo;

    private WithdrawSelectDialogFragment.OnSelectListener callback;

    /**
     * True from initViews until onDismiss, and returned by isViewReady.
     */
    private boolean viewReady;

    public static WithdrawSelectDialogFragment newInstance() {
        WithdrawSelectDialogFragment tiXianDialogFragment = new WithdrawSelectDialogFragment();
        tiXianDialogFragment.setArguments(new Bundle());
        return tiXianDialogFragment;
    }

    private void refreshOptions(HomeWithdrawMoneyInfo withdrawInfo) {
        selectedType = 1;
        // Example: money 0.25 greys the first option's icon and text, and a tap on it then only
        // shows the toast. At 0.3 or more the option looks normal and can be picked. In both cases
        // the second option starts selected.
        if (withdrawInfo.getMoney() < 0.3) {
            ((ImageView) select1Layout.findViewById(R.id.select1_iv1)).setImageResource(R.mipmap.icon_weixin_grey);
            ((TextView) select1Layout.findViewById(R.id.select1_tv1)).setTextColor(Color.parseColor("#ff999999"));
            selectedType = 1;
        }
        selectOption(selectedType);
    }

    private void selectOption(int selectedType) {
        this.selectedType = selectedType;
        // Callers pass only 0 or 1. Any other value would still be stored but would match no case,
        // leaving the views unchanged.
        switch (selectedType) {
            case 0:
                select1Layout.setSelected(true);
                select1Layout.findViewById(R.id.select1_iv2).setVisibility(View.VISIBLE);
                select2Layout.setSelected(false);
                select2Layout.findViewById(R.id.select2_iv2).setVisibility(View.INVISIBLE);
                break;
            case 1:
                select1Layout.setSelected(false);
                select1Layout.findViewById(R.id.select1_iv2).setVisibility(View.INVISIBLE);
                select2Layout.setSelected(true);
                select2Layout.findViewById(R.id.select2_iv2).setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.select_lay1){
            // Uses the same 0.3 threshold as refreshOptions, so below it the first option can
            // never become selected.
            if (withdrawInfo.getMoney() >= 0.3){
                selectOption(0);
            }else {
                RewardToaster.show(activity,"当前金额仅支持\n支付宝提现");
            }

        }else if (id == R.id.select_lay2){
            selectOption(1);
        }else if (id == R.id.closeIv1){
            dismiss();
            // Closing by the X posts MainGuideEvent every time, and GuideMainCloseEvent only while
            // the main guide is showing.
            EventBus.getDefault().post(new MainGuideEvent(0,"零门槛提现选择弹窗关闭"));
            if (GuideMainUtils.isGuideShowing()) {
                EventBus.getDefault().post(new GuideMainCloseEvent(true));
            }
        }else if (id == R.id.select_over_button){
            // The dialog is dismissed before the listener runs; with no listener set, the choice
            // is dropped.
            dismiss();
            if (callback != null){
                callback.onOptionSelected(selectedType);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen style with no title, set in onCreate so it applies when the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        viewReady = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // This fragment is removed first, clearing any earlier add of it before it is shown
            // again. If either step throws, showAllowingStateLoss adds it instead.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_withdraw;
    }

    @Override
    protected void initViews(View view) {

        Dialog dialog = getDialog();
        if (null != dialog) {
            Window dialogWindow = dialog.getWindow();
            if (null != dialogWindow) {
                WindowManager.LayoutParams params = dialogWindow.getAttributes();
                // The window fills the screen, with a 0.7 dim behind the content.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;

                dialogWindow.setDimAmount(0.7f);
                dialogWindow.setAttributes(params);
            }
        }
        viewReady = true;
        closeBtn = view.findViewById(R.id.closeIv1);
        select1Layout = view.findViewById(R.id.select_lay1);
        select2Layout = view.findViewById(R.id.select_lay2);
        overButton = view.findViewById(R.id.select_over_button);
        closeBtn.setOnClickListener(this);
        overButton.setOnClickListener(this);
        select1Layout.setOnClickListener(this);
        select2Layout.setOnClickListener(this);
        // Runs last, after the option layouts are found, because refreshOptions and selectOption
        // use them.
        refreshOptions(withdrawInfo);

    }

    public void showWithInfo(FragmentManager fm, HomeWithdrawMoneyInfo withdrawInfo) {
        this.withdrawInfo = withdrawInfo;
        show(fm, tag);
    }

    @Override
    public boolean isViewReady() {
        return viewReady;
    }

    @Override
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            // DialogFragment.show normally sets these two private flags itself. They are set here
            // by reflection so the fragment counts as shown by this call, and a missing field only
            // prints the stack trace.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // commitAllowingStateLoss lets the add go through even after the host has saved its state,
        // where a plain commit throws IllegalStateException.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public interface OnSelectListener {
        void onOptionSelected(int type);
    }

    public void setOnSelectListener(WithdrawSelectDialogFragment.OnSelectListener l) {
        callback = l;
    }
}
