/*
 * Shows the gold earned for signing in and the user's running gold total, and offers either a
 * plain close or a calendar reminder. initViews adds goldAmount, set via setData, to the total
 * stored under KEY_USER_GOLD and shows it with its money form, then posts GoldUpdateEvent 300 ms
 * later. Whether the calendar reminder is already set decides which buttons appear; the reminder
 * buttons ask RewardAdHelper to add one and leave the dialog open. The dialog registers on
 * EventBus in show and unregisters in onDetach. A SignCalendarRemindEvent received in between
 * closes it, posting SignSuccessEvent first if the reminder is now set.
 */
package com.garrilix.walk.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garrilix.common.app.App;
import com.garrilix.common.bean.walk.GoldCloseEvent;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.RefreshHomeEvent;
import com.garrilix.common.event.SignCalendarRemindEvent;
import com.garrilix.common.event.SignSuccessEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.utils.MoneyUtils;
import com.garrilix.walk.utils.RewardAdHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Analytics;
import unnamed.SpHelper;
import unnamed.UiRunnable;
import unnamed.UiThread;

public class ShowSignGoldDialogFragment extends BaseDialogFragment implements View.OnClickListener {


    private String htmlText;


    /**
     * Set by setData before showing. It is parsed by MoneyUtils and added to the stored total, and
     * it is formatted into the dialog_gold string when htmlText is empty.
     */
    private String goldAmount;
    /**
     * Passed on in RefreshHomeEvent when the dialog is closed through closeIv or doubleBtnIv.
     */
    private int rewardType;

    /**
     * Time of the last tap that added the reminder. Any click within 2000 ms of it is ignored, so
     * a tap at 10000 blocks taps until 12000. Other branches never update it.
     */
    private long lastClickTime = 0;

    public static ShowSignGoldDialogFragment newInstance() {
        ShowSignGoldDialogFragment dialogFragment = new ShowSignGoldDialogFragment();
        dialogFragment.setArguments(new Bundle());
        return dialogFragment;
    }

    private void dismissDialog() {
        super.closeDialog(true);
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        long currentTimeMillis = System.currentTimeMillis();
        // The 2000 ms window is checked before any branch, so it blocks close taps as well as
        // reminder taps.
        if (currentTimeMillis - lastClickTime < 2000) {
            return;
        }
        if (viewId == R.id.closeIv || viewId == R.id.doubleBtnIv) {
            dismissDialog();
            // GoldCloseEvent is posted only with a non-empty pageName, while RefreshHomeEvent
            // follows every close through these two buttons.
            if (!TextUtils.isEmpty(pageName))
                EventBus.getDefault().post(new GoldCloseEvent(pageName, true));
            EventBus.getDefault().post(new RefreshHomeEvent(true, rewardType));
        } else if (viewId == R.id.doubleBtnIv2 || viewId == R.id.doubleBtnIv2_iv) {
            Analytics.getInstance().onEvent(App.instance, "homepg_signending_click");
            // With no reminder set, the dialog stays open while one is added. With the reminder
            // set, or with no activity, it just closes.
            if (null != activity && !RewardAdHelper.isCalendarRemindSet(activity)) {
                lastClickTime = System.currentTimeMillis();
                // The dialog is not closed here; onSignCalendarRemindEvent closes it when that
                // event arrives.
                new RewardAdHelper().addCalendarRemind(39321, activity, null, true);
            } else {
                dismissDialog();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Mirrors the isRegistered check in show, so detaching unregisters only a registration
        // made there.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignCalendarRemindEvent(SignCalendarRemindEvent event) {
        // Ignored unless the inherited canSign flag is true. closeView is made unclickable first,
        // so the close button can't be tapped again while the dialog closes.
        if (null != event && canSign) {
            if (null != closeView) {
                closeView.setClickable(false);
            }
            // SignSuccessEvent is posted only when the reminder is now set.
            if (null != activity && RewardAdHelper.isCalendarRemindSet(activity)) {
                EventBus.getDefault().post(new SignSuccessEvent());
            }
            dismissDialog();
        }
    }

    @Override
    public void show(final FragmentManager fm, String tag) {
        super.show(fm, tag);
        // Registration comes after super.show. The isRegistered check keeps repeated show calls
        // from registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gold_sign;
    }

    @Override
    protected void initViews(View view) {
        if (null != getDialog() && null != getDialog().getWindow()) {
            getDialog().getWindow().setDimAmount(0.85f);
        }
        logTag = "ShowGoldDialogFragment";

        TextView goldTv = view.findViewById(R.id.goldTv);
        TextView doubleBtnIv = view.findViewById(R.id.doubleBtnIv);
        TextView userGoldTv = view.findViewById(R.id.userGoldTv);
        View fastWithBtn = view.findViewById(R.id.doubleBtnIv2);
        View fastWithBtnIv = view.findViewById(R.id.doubleBtnIv2_iv);
        closeView = view.findViewById(R.id.closeIv);
        TextView userMoneyTv = view.findViewById(R.id.userMoneyTv);

        closeView.setOnClickListener(this);
        doubleBtnIv.setOnClickListener(this);


        // With no activity neither branch runs and the layout's own visibility is kept; then only
        // doubleBtnIv and closeIv have listeners.
        if (null != activity) {
            // Reminder set: only doubleBtnIv is shown, and it just closes. Not set: the doubleBtnIv2
            // pair is shown instead, and those buttons add the reminder.
            if (RewardAdHelper.isCalendarRemindSet(activity)) {
                doubleBtnIv.setVisibility(View.VISIBLE);
                doubleBtnIv.setText("开心收下");
                fastWithBtnIv.setVisibility(View.GONE);
                fastWithBtn.setVisibility(View.GONE);
                doubleBtnIv.setOnClickListener(this);
            } else {
                doubleBtnIv.setVisibility(View.INVISIBLE);
                fastWithBtnIv.setVisibility(View.VISIBLE);
                fastWithBtn.setVisibility(View.VISIBLE);
                fastWithBtn.setOnClickListener(this);
            }
        }


        if (!TextUtils.isEmpty(htmlText)) {
            goldTv.setText(Html.fromHtml(htmlText));
        } else {
            String gold = "" + goldAmount;
            goldTv.setText(Html.fromHtml(getString(R.string.dialog_gold, gold)));
        }
        // The stored total is updated each time the views are built. It is parseGold of the stored
        // string (default "0") plus parseGold of goldAmount, saved back as a string and shown in
        // both text views.
        int userGold = MoneyUtils.parseGold(SpHelper.getString("KEY_USER_GOLD", "0")) + MoneyUtils.parseGold(goldAmount);
        SpHelper.put("KEY_USER_GOLD", String.valueOf(userGold));
        userGoldTv.setText(String.valueOf(userGold));
        userMoneyTv.setText(getString(R.string.dialog_user_money, MoneyUtils.format(userGold)));
        // GoldUpdateEvent goes out 300 ms later, after the new total has been written above.
        UiThread.postDelayed(new UiRunnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new GoldUpdateEvent());
            }
        }, 300);
    }

    /**
     * Must be called before show, since initViews reads goldAmount. pageName, taken from pname,
     * also decides whether closing posts a GoldCloseEvent.
     */
    public void setData(String goldAmount, int rewardType, boolean isOpenDialog, String pname) {
        this.goldAmount = goldAmount;
        this.rewardType = rewardType;
        this.pageName = pname;
    }


}
