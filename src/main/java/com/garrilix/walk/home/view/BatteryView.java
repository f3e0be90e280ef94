/*
 * Shows the device's battery level, a charging or discharging look and a reward button on one
 * card, inflating its children from a layout in the constructor. updateBatteryUI is the single
 * refresh path. It reads the live level and charging flag through BatteryUtils, then switches
 * text, colours, backgrounds, the progress bar state and two Lottie animations between a charging
 * and a non-charging look. The constructor runs it once with status 0, so the card starts in a
 * consistent state. The two buttons report taps only by posting EventTaskClick events on the
 * default EventBus.
 */
package com.garrilix.walk.home.view;

import android.content.Context;
import android.graphics.Color;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.common.bean.walk.EventTaskClick;
import com.garrilix.walk.R;
import com.garrilix.walk.home.presenter.NewHomeStepPresenter;
import com.garrilix.walk.utils.BatteryUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.LogUtils;
import unnamed.AdConfig;

public class BatteryView extends LinearLayout {

    private BatteryProgressView progressView;
    private TextView currentPowerText;
    private TextView percentageText;//显示百分比
    private Context context;
    private View rootView;
    private LottieAnimationView scanAnimation;
    private LottieAnimationView chargingAnimation;
    private TextView chargeTextTv;

    private RotateAnimation rotateAnimation;
    /**
     * Holds the last status passed in, or BATTERY_STATUS_CHARGING while charging; in this class it
     * is read only by the debug log lines.
     */
    private int batteryStatus;
    private RelativeLayout rewardGoldLay;
    private LinearLayout unchargeLayout;
    private View unchargeView;
    private LinearLayout chargeLayout;

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Hides both Lottie views at once but cancels them through post, so the cancel runs on a later
     * pass of the view's message queue. The scan view goes INVISIBLE and keeps its space, while
     * the charging view goes GONE and leaves the layout.
     */
    private void stopAnimations() {
        scanAnimation.setVisibility(INVISIBLE);
        scanAnimation.post(new Runnable() {
            @Override
            public void run() {
                scanAnimation.cancelAnimation();
            }
        });
        chargingAnimation.setVisibility(GONE);
        chargingAnimation.post(new Runnable() {
            @Override
            public void run() {
                chargingAnimation.cancelAnimation();
            }
        });
    }

    /**
     * On a null context or a null inflation result this returns early and leaves every child field
     * null; updateBatteryUI then returns without drawing because it checks those fields.
     */
    private void initView(Context context) {
        if (context == null) {
            return;
        }
        this.context = context;
        // With attachToRoot true, inflate returns this view itself, so rootView is this layout
        // holding the inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.battery_view_layout, this, true);
        if (rootView == null) {
            return;
        }
        rewardGoldLay = rootView.findViewById(R.id.battery_bg_lay);
        chargingAnimation = rootView.findViewById(R.id.charging_run);
        progressView = rootView.findViewById(R.id.powerView);
        currentPowerText = rootView.findViewById(R.id.currentPowerText);
        percentageText = rootView.findViewById(R.id.battery_percentage_tv);
        chargeTextTv = rootView.findViewById(R.id.chargeTextTv);
        scanAnimation = rootView.findViewById(R.id.ll_anmation_scan);
        chargeLayout = rootView.findViewById(R.id.chargeLay);
        unchargeLayout = rootView.findViewById(R.id.unchargeLay);
        unchargeView = rootView.findViewById(R.id.unchargeView);

        // Green gradient as the starting colour; updateBatteryUI switches to red at 20 percent or
        // less when not charging.
        progressView.setProgressColor(Color.parseColor("#03DE7C"), Color.parseColor("#1CE9B2"));

        rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(800);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10);
        // Draws the first state from live battery data; while charging, the 0 passed here is
        // replaced by BATTERY_STATUS_CHARGING.
        updateBatteryUI(0);

        // Posts a tagged event instead of acting here; the tag string is what tells this button
        // apart from the uncharge one. The charging branch disables this view, so its click
        // listener fires only while not charging.
        chargeTextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventTaskClick("yjsd"));
            }
        });
        unchargeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventTaskClick("power_reward_btn"));
            }
        });

        // Lets child views draw beyond this layout's bounds.
        setClipChildren(false);
    }

    /**
     * Makes both views visible first, then posts the play calls so they run on a later pass of the
     * UI queue, mirroring stopAnimations.
     */
    private void playAnimations() {
        scanAnimation.setVisibility(VISIBLE);
        scanAnimation.post(new Runnable() {
            @Override
            public void run() {
                scanAnimation.playAnimation();
            }
        });
        chargingAnimation.setVisibility(VISIBLE);
        chargingAnimation.post(new Runnable() {
            @Override
            public void run() {
                chargingAnimation.playAnimation();
            }
        });
    }

    // 充电剩余时间
    private String getChargingRemainingTime() {
        StringBuilder time = new StringBuilder();
        // A null context gives a fixed zero-minute text without asking BatteryUtils.
        if (context == null) {
            time.append(0).append("分钟");
            return time.toString();
        }
        // Assumes 1.5 minutes per missing percent. With scale 100 and level 59, 41 × 1.5 = 61.5
        // minutes, which gives 1 hour and 1 minute. With a full battery both parts are 0 and the
        // result is an empty string.
        int leftBattery = BatteryUtils.getBatteryScale(context) - BatteryUtils.getBatteryLevel(context);
        double remainingMinute = leftBattery * 1.5;
        int hourRemaining = (int) Math.floor(remainingMinute / 60); // 剩余小时
        // The cast binds before %, so the double is truncated first: 61.5 becomes 61, and 61 % 60
        // = 1.
        int minuteRemaining = (int) remainingMinute % 60; // 剩余分钟
        if (hourRemaining > 0) {
            time.append(hourRemaining).append("小时");
        }
        if (minuteRemaining > 0) {
            time.append(minuteRemaining).append("分钟");
        }
        LogUtils.d("BatteryView", "ChangingRemainingTime  leftBattery = " + leftBattery + " BatteryStatus = " + batteryStatus);
        return time.toString();
    }

    // 放电剩余时间
    private String getUsedRemainingTime() {
        StringBuilder time = new StringBuilder();
        if (context == null) {
            time.append(0).append("分钟");
            return time.toString();
        }
        int leftBattery = BatteryUtils.getBatteryLevel(context);
        // Assumes 12.2 minutes per remaining percent. Level 50 gives 610 minutes, floor(610 / 60)
        // = 10 hours and 610 % 60 = 10 minutes. Level 0 gives an empty string.
        double remainingMinute = leftBattery * 12.2;
        int hourRemaining = (int) Math.floor(remainingMinute / 60); // 剩余小时
        int minuteRemaining = (int) remainingMinute % 60; //　剩余分钟
        if (hourRemaining > 0) {
            time.append(hourRemaining).append("小时");
        }
        if (minuteRemaining > 0) {
            time.append(minuteRemaining).append("分钟");
        }
        LogUtils.d("BatteryView", "UsedRemainingTime  leftBattery = " + leftBattery + " BatteryStatus = " + batteryStatus);
        return time.toString();
    }

    /**
     * Returns the card's background layout.
     */
    public View getRewardGoldLay() {
        return rewardGoldLay;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the animations when the view is attached while the device is charging, without
        // waiting for the next updateBatteryUI call.
        if (BatteryUtils.isCharging(context)) {
            playAnimations();
        }
    }

    // 设置电池状态
    public void setBatteryStatus(int batteryStatus) {
        // Only stores the value; nothing is redrawn, and the next updateBatteryUI overwrites it
        // with its own argument.
        this.batteryStatus = batteryStatus;
    }

    /**
     * Reads the live level and charging state on each call. The status argument only lands in
     * batteryStatus, and the charging branch replaces it with BATTERY_STATUS_CHARGING.
     */
    public void updateBatteryUI(int status) {
        // unchargeLayout is not in this guard, but it is found in the same initView pass as
        // chargeLayout.
        if (context == null || progressView == null || currentPowerText == null || percentageText == null
                || chargingAnimation == null || chargeTextTv == null || chargeLayout == null) {
            return;
        }
        this.batteryStatus = status;
        int batteryLevel = BatteryUtils.getBatteryLevel(context);
        LogUtils.d("BatteryView", "updateBatteryUI  level = " + batteryLevel + " BatteryStatus = " + batteryStatus);
        //电池是否正在充电
        boolean isCharging = BatteryUtils.isCharging(context);
        // The text shows the raw level; clamping below applies only to the bar.
        percentageText.setText(batteryLevel + "%");
        if (!isCharging) {
            percentageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            percentageText.setTextColor(context.getColor(R.color.textColor33));
            currentPowerText.setVisibility(VISIBLE);
            chargeTextTv.setEnabled(true);
            chargeTextTv.setTextColor(Color.WHITE);
            chargeTextTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_battery_charge, 0, 0, 0);
            chargeTextTv.setText("一键省电");
            // In this branch the animations are stopped here and again at the end of the method;
            // the second call has no further visible effect.
            stopAnimations();
            chargeLayout.setBackgroundResource(R.drawable.bg_1ce9b2_radius_30_g);
            getUsedRemainingTime();
            // Clamped only for the bar and only when not charging: above 100 draws as 100, and 0
            // or below draws as 1.
            if (batteryLevel > 100) batteryLevel = 100;
            if (batteryLevel <= 0) batteryLevel = 1;
            // Charging mode is switched off before the colour and progress are set.
            progressView.stopCharging();
            // A level of 20 or less uses the red gradient; 21 and above uses the same green
            // gradient set in initView.
            if (batteryLevel <= 20) {
                progressView.setProgressColor(Color.parseColor("#D63810"), Color.parseColor("#FF8975"));
            } else {
                progressView.setProgressColor(Color.parseColor("#03DE7C"), Color.parseColor("#1CE9B2"));
            }
            progressView.setProgress(batteryLevel);
        } else {
            // Charging look: the charge layout replaces the reward button, and the action text is
            // disabled and greyed.
            chargeLayout.setVisibility(VISIBLE);
            unchargeLayout.setVisibility(INVISIBLE);
            currentPowerText.setVisibility(GONE);
            percentageText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.battery_charge, 0, 0, 0);
            percentageText.setTextColor(Color.parseColor("#008140"));
            chargeTextTv.setEnabled(false);
            chargeTextTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            chargeTextTv.setTextColor(Color.parseColor("#56685B"));
            chargeTextTv.setText("充电赚金币中...");
            chargeLayout.setBackgroundResource(R.drawable.bg_3da97c_radius_30);

            // Overrides the status argument, so the stored status reflects the charging flag
            // rather than the caller's value.
            batteryStatus = BatteryManager.BATTERY_STATUS_CHARGING;
            getChargingRemainingTime();
        }

        // Uses the unclamped level because clamping happens only in the non-charging branch. A
        // level of 100 or more shows the full state; anything lower starts the charging effect.
        if (isCharging) {
            if (batteryLevel >= 100) {
                progressView.showFullCharged();
            } else {
                progressView.startCharging();
            }
        }

        // The reward button background depends on two flags, giving four images: the ad-config
        // flag selects the set, and hasRewardGold selects the reward variant within it.
        if (!isCharging) {
            chargeLayout.setVisibility(INVISIBLE);
            unchargeLayout.setVisibility(VISIBLE);
            if (AdConfig.appConfig.isCd_reward_ad()) {
                if (NewHomeStepPresenter.hasRewardGold()) {
                    unchargeLayout.setBackgroundResource(R.mipmap.button_lingqu_se_reward);
                } else {
                    unchargeLayout.setBackgroundResource(R.mipmap.button_lingqu_se);
                }
            } else {
                if (NewHomeStepPresenter.hasRewardGold()) {
                    unchargeLayout.setBackgroundResource(R.mipmap.button_lingqu_se_reward_b);
                } else {
                    unchargeLayout.setBackgroundResource(R.mipmap.button_lingqu_se_b);
                }
            }
        }

        // Leaves the animations in the state that matches the charging flag read above.
        if (isCharging) {
            playAnimations();
        } else {
            stopAnimations();
        }
    }
}
