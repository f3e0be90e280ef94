/*
 * Binds a HomeMainUserInfo to the home screen's top header: step count, gold balance, a
 * countdown-driven lucky red packet, up to three task slots, a tip ad and several entry buttons.
 * The ViewHolder looks up its views once and registers itself as the click listener and as the
 * countdown's attach listener. It keeps per-bind state such as enable flags, slot tasks and saved
 * countdown time, and onClick reads that state to decide what a tap does. onBindViewHolder
 * rewrites that state from fresh data each time. A tap either opens InnerSplashActivityNew with a
 * numeric type, calls the HomeHeaderListener given to the binder's constructor, or posts an
 * EventBus event for other components to handle.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.garrilix.common.app.App;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.walk.GetTaskListEvent;
import com.garrilix.common.bean.walk.HomeMainUserDataBean;
import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.YunDongEvent;
import com.garrilix.common.event.LimitSqhbEvent;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.SwitchUtils;
import com.garrilix.common.widget.TuiAAdView;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.utils.MoneyUtils;
import com.garrilix.walk.utils.TimeUtils;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.drakeet.multitype.ItemViewBinder;

import unnamed.AdConfig;
import unnamed.LogUtils;
import unnamed.SpHelper;
import unnamed.UiThread;
import unnamed.UiRunnable;
import unnamed.HomeHeaderListener;
import unnamed.Analytics;
import unnamed.HomeContract;

/**
 * 首页顶部 视图
 */

public class MainFlowTopItemViewBinder extends ItemViewBinder<HomeMainUserInfo, MainFlowTopItemViewBinder.MainFlowTopViewHolder> {

    private static String TAG = "MainFlowTopItemViewBinder";

    /**
     * Handed to each holder in onBindViewHolder, so a holder has no listener until its first bind.
     */
    private HomeHeaderListener listener;

    public MainFlowTopItemViewBinder(HomeHeaderListener listener) {
        this.listener = listener;
    }

    /**
     * Besides handling clicks and attach changes, the holder takes HomeContract callbacks; onError
     * only logs, and onGoldReceived schedules a task-list refresh.
     */
    static class MainFlowTopViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, HomeContract,
            View.OnAttachStateChangeListener {

        /**
         * Gold value from the previous bind, used to skip redundant text updates; -1 means nothing
         * has been bound yet.
         */
        private int coinCount = -1;
        /**
         * Set on each bind from the user info and passed as-is to onSignTask when the sign-in
         * image is tapped.
         */
        public HomeSignTask signTask;
        /**
         * Kept so the countdown's interval callback can write the remaining seconds back into this
         * data object as the clock runs.
         */
        private HomeMainUserInfo userInfo;
        public HomeHeaderListener listener;

        /*********************************金币任务************************************/
        private RelativeLayout leftTopLay;
        private TextView leftTopName;
        private MainHeaderTaskBean leftTopTask;
        /**
         * False while the slot's task reports times > 1, that is, while it is cooling down; a tap
         * then shows a toast instead of acting. The other two slot flags follow the same rule.
         */
        private boolean leftTopEnabled = true;

        private RelativeLayout rightTopLay;
        private TextView rightTopName;
        private MainHeaderTaskBean rightTopTask;
        private boolean rightTopEnabled = true;

        private RelativeLayout leftBottomLay;
        private TextView leftBottomName;
        private MainHeaderTaskBean leftBottomTask;
        private boolean leftBottomEnabled = true;

        /*********************************红包任务************************************/
        private RelativeLayout luckLay;
        private CountdownView luckCountdown;
        private TextView luckTips;
        /**
         * True once the lucky countdown has ended, or when a bind finds no seconds left; onClick
         * posts the claim event only when this is set.
         */
        private boolean luckEnabled;
        /**
         * Checked before luckEnabled in onClick, and cleared when the countdown ends.
         */
        private boolean luckDisabled;
        /**
         * Milliseconds left on the lucky countdown, captured on detach so the countdown can resume
         * on reattach.
         */
        private long remainTime;
        /**
         * Created lazily by startShakeAnimation and then reused for every task slot of this
         * holder.
         */
        private Animation shakeAnimation;
        private TextView withdrawTv, userGoldTv;
        private TuiAAdView adView;
        private TextView helpTv;
        private TextView clickGetGoldTv;
        /**
         * Cleared on bind when yundongRedTime > 1; the step button then shows a toast instead of
         * posting its event.
         */
        private boolean stepEnabled = true;
        private ImageView chbImg, qdImg, chargeImg;
        private TextView stepCountTv;


        /**
         * Looks up every view once, makes this holder the click handler for all tappable views,
         * and wires the countdown's attach, tick and end callbacks.
         */
        MainFlowTopViewHolder(@NonNull View itemView) {
            super(itemView);

            leftTopLay = itemView.findViewById(R.id.task_lay_left_top);
            TextView leftTopGoldTv = itemView.findViewById(R.id.task_gold_left_top);
            leftTopName = itemView.findViewById(R.id.task_name_left_top);

            rightTopLay = itemView.findViewById(R.id.task_lay_right_top);
            TextView rightTopGoldTv = itemView.findViewById(R.id.task_gold_right_top);
            rightTopName = itemView.findViewById(R.id.task_name_right_top);

            leftBottomLay = itemView.findViewById(R.id.task_lay_left_bottom);
            TextView leftBottomGoldTv = itemView.findViewById(R.id.task_gold_left_bottom);
            leftBottomName = itemView.findViewById(R.id.task_name_left_bottom);

            luckLay = itemView.findViewById(R.id.count_down_lay_1);
            luckCountdown = itemView.findViewById(R.id.count_down_view_1);
            luckTips = itemView.findViewById(R.id.count_down_tips_1);

            withdrawTv = itemView.findViewById(R.id.withdrawTv);
            userGoldTv = itemView.findViewById(R.id.userGoldTv);
            adView = itemView.findViewById(R.id.ta_ad);//tip悬浮广告
            helpTv = itemView.findViewById(R.id.helpTv);
            clickGetGoldTv = itemView.findViewById(R.id.clickGetGoldTv);

            chbImg = itemView.findViewById(R.id.chb_img);
            qdImg = itemView.findViewById(R.id.qd_img);
            chargeImg = itemView.findViewById(R.id.charge_img);
            stepCountTv = itemView.findViewById(R.id.stepCountTv);

            helpTv.setOnClickListener(this);
            clickGetGoldTv.setOnClickListener(this);
            chbImg.setOnClickListener(this);
            qdImg.setOnClickListener(this);
            chargeImg.setOnClickListener(this);
            withdrawTv.setOnClickListener(this);
            luckLay.setOnClickListener(this);
            leftTopLay.setOnClickListener(this);
            rightTopLay.setOnClickListener(this);
            leftBottomLay.setOnClickListener(this);
            // Lets onViewDetachedFromWindow and onViewAttachedToWindow save and resume the
            // countdown as the row scrolls out of and back into view.
            luckCountdown.addOnAttachStateChangeListener(this);
            //获取红包实时数据
            luckCountdown.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {
                    // Keeps SqhbResiduetime in whole seconds in step with the running clock. For
                    // example, 65000 ms remaining stores 65, so a later rebind with the same
                    // object restarts near where the clock was.
                    if (userInfo != null && userInfo.getData() != null) {
                        userInfo.getData().setSqhbResiduetime((int) remainTime / 1000);
                    }

                    LogUtils.d(TAG, "mLuckCountDownView onInterval  SqhbResiduetime = " + remainTime);
                }
            });
            //倒计时结束后，领取操作提示
            luckCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    if (cv == null) {
                        return;
                    }
                    // When the clock runs out, the countdown is swapped for the claim text and the
                    // packet becomes tappable, the same state a bind produces when no seconds are
                    // left.
                    if (luckCountdown != null && luckTips != null) {
                        long remainTime = cv.getRemainTime();
                        LogUtils.d(TAG, "mLuckCountDownView end RemainTime = " + remainTime);
                        luckCountdown.setVisibility(View.GONE);
                        luckTips.setVisibility(View.VISIBLE);
                        luckTips.setText("立即领取");
                        luckEnabled = true;
                        luckDisabled = false;
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // When the global click switch is off, every tap on the header is ignored.
            if (!SwitchUtils.isClickSwitchOn()) return;
            Context context = itemView.getContext();
            if (context == null) return;
            int id = v.getId();
            // The withdraw, chb_img and charge_img buttons each open InnerSplashActivityNew, with
            // types 10, 3 and 4 respectively, telling it which screen to lead to.
            if (id == R.id.withdrawTv) {//微信提现按钮点击
                Intent intent = new Intent(context, InnerSplashActivityNew.class);
                intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 10);
                context.startActivity(intent);
            } else if (id == R.id.task_lay_left_top) {//左上虚拟红包
                // A slot with no task bound yet does nothing. Otherwise the cooldown flag is
                // checked first, then the task type decides the route.
                if (leftTopTask == null) return;
                if (!leftTopEnabled) {
                    ToastUtils.showToast("红包冷却中，请稍后再来!");
                    return;
                }

                // Tasks of type "zfblxj" are logged to analytics and go to the listener only while
                // remain_num > 0. Any other type is posted as a YunDongEvent with the task id as a
                // string and POSITION_RED.
                if ("zfblxj".equals(leftTopTask.getType())) {
                    Analytics.getInstance().reportEvent(App.instance, "cashicon-click", "cashicon-click-count(点击次数)");
                    if (leftTopTask.getRemain_num() > 0) {
                        listener.onTaskClick(leftTopTask);
                    } else {
                        ToastUtils.showToast("今日领取已达上限，请明日再来~");
                    }
                } else {
                    EventBus.getDefault().post(new YunDongEvent(leftTopTask.getTask_id() + "", false, YunDongEvent.POSITION_RED));
                }

            } else if (id == R.id.task_lay_left_bottom) {//左下虚拟红包
                // Same flow as the left-top slot, using the left-bottom task and flag.
                if (leftBottomTask == null) return;

                if (!leftBottomEnabled) {
                    ToastUtils.showToast("红包冷却中，请稍后再来!");
                    return;
                }

                if ("zfblxj".equals(leftBottomTask.getType())) {
                    Analytics.getInstance().reportEvent(App.instance, "cashicon-click", "cashicon-click-count(点击次数)");

                    if (leftBottomTask.getRemain_num() > 0) {
                        listener.onTaskClick(leftBottomTask);
                    } else {
                        ToastUtils.showToast("今日领取已达上限，请明日再来~");
                    }
                } else {
                    EventBus.getDefault().post(new YunDongEvent(leftBottomTask.getTask_id() + "", false, YunDongEvent.POSITION_RED));
                }

            } else if (id == R.id.task_lay_right_top) {//右上虚拟红包
                // Same flow as the left-top slot, using the right-top task and flag.
                if (rightTopTask == null) return;

                if (!rightTopEnabled) {
                    ToastUtils.showToast("红包冷却中，请稍后再来!");
                    return;
                }

                if ("zfblxj".equals(rightTopTask.getType())) {
                    Analytics.getInstance().reportEvent(App.instance, "cashicon-click", "cashicon-click-count(点击次数)");

                    if (rightTopTask.getRemain_num() > 0) {
                        listener.onTaskClick(rightTopTask);
                    } else {
                        ToastUtils.showToast("今日领取已达上限，请明日再来~");
                    }
                } else {
                    EventBus.getDefault().post(new YunDongEvent(rightTopTask.getTask_id() + "", false, YunDongEvent.POSITION_RED));
                }

            } else if (id == R.id.count_down_lay_1) {//手气红包
                Log.e(TAG, "手气红包 mDisableClickLuckCountDownImg = " + luckDisabled + " mEnableClickLuckCountDownImg = " + luckEnabled);
                // The daily-limit check comes before the cooldown check, so while luckDisabled is
                // set the user sees the limit message even if luckEnabled is also true.
                if (luckDisabled) {
                    ToastUtils.showToast("今日手气红包领取完毕，请明天再来");
                    return;
                }

                if (luckEnabled) {
                    EventBus.getDefault().post(new LimitSqhbEvent(true, "limitSqhb", LimitSqhbEvent.TYPE_SQHB, ""));
                } else {
                    ToastUtils.showToast("手气红包冷却中，请稍后再来");
                }

            } else if (id == R.id.chb_img) {//赚零花钱入口点击
                Intent intent = new Intent(context, InnerSplashActivityNew.class);
                intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 3);
                context.startActivity(intent);
            } else if (id == R.id.qd_img) {//签到入口点击
                // Skipped when no bind has supplied a listener yet.
                if (listener != null) {
                    listener.onSignTask(signTask);
                }

            } else if (id == R.id.charge_img) {//抽奖入口点击
                Intent intent = new Intent(context, InnerSplashActivityNew.class);
                intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 4);
                context.startActivity(intent);
            } else if (id == R.id.clickGetGoldTv) {//步数小精灵点击
                // After a recent coin exchange (stepEnabled false), the tap only shows a toast and
                // posts nothing.
                if (!stepEnabled) {
                    ToastUtils.showToast("你刚兑换了金币，请再积累步数后来领取吧!");
                    return;
                }

                // A step claim carries no task id, only POSITION_STEP, so whoever receives it can
                // tell it apart from slot taps.
                EventBus.getDefault().post(new YunDongEvent("", false, YunDongEvent.POSITION_STEP));
                Analytics.getInstance().onEvent(context, "count_click_llq");
            } else if (id == R.id.helpTv) {
                if (listener != null) {
                    listener.onHelpClick();
                }
            }
        }

        /**
         * Restarts the countdown from the time saved at detach. remainTime stays 0 until the first
         * detach, so the first attach leaves the countdown as the bind started it.
         */
        @Override
        public void onViewAttachedToWindow(View v) {
            if (luckCountdown != null && remainTime > 0) {
                luckCountdown.start(remainTime);
            }
            LogUtils.d(TAG, "CountDown onViewAttachedToWindow  CountDownTime = " + remainTime);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Captures the remaining time before the view leaves the window, for the next attach
            // to resume from.
            if (luckCountdown != null) {
                remainTime = luckCountdown.getRemainTime();
            }
            LogUtils.d(TAG, "CountDown onViewDetachedFromWindow  CountDownTime = " + remainTime);
        }

        @Override
        public void onError(String errMsg) {
            LogUtils.d(TAG, "errMsg = " + errMsg);
        }

        @Override
        public void onGoldReceived(GoldBean bean, String eventType) {
            // Waits 1200 ms and then posts GetTaskListEvent so the task list gets reloaded. The
            // bean and eventType arguments are not used.
            UiThread.postDelayed(new UiRunnable() {
                @Override
                public void run() {
                    //发送任务列表刷新事件
                    EventBus.getDefault().post(new GetTaskListEvent());
                }
            }, 1200);
        }

    }

    private void clearAnimation(View v) {
        if (v == null) return;
        v.clearAnimation();
    }

    /**
     * Applies the holder's shared bobbing animation to a slot view. The view is first cleared, so
     * a rebind restarts the animation rather than stacking another one.
     */
    private void startShakeAnimation(MainFlowTopViewHolder holder, View v) {
        if (v == null) return;
        if (holder == null) return;

        clearAnimation(v);

        if (holder.shakeAnimation == null) {
            // Moves the view 15 px down over 500 ms, then reverses back, repeating forever, which
            // gives a continuous up-and-down bob.
            holder.shakeAnimation = new TranslateAnimation(0, 0, 0, 15);
            holder.shakeAnimation.setDuration(500);
            holder.shakeAnimation.setRepeatMode(Animation.REVERSE);
            holder.shakeAnimation.setRepeatCount(Animation.INFINITE);
        }

        v.startAnimation(holder.shakeAnimation);
    }

    @NonNull
    @Override
    public MainFlowTopViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LogUtils.d(TAG, "onCreateViewHolder  ");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new MainFlowTopViewHolder(inflater.inflate(R.layout.home_main_step_top_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainFlowTopViewHolder holder, @NonNull HomeMainUserInfo userInfo) {
        LogUtils.d(TAG, "onBindViewHolder  ");
        //------------用户金币步数相关数据------------
        HomeMainUserDataBean data = userInfo.getData();
        // Without user data the bind returns before touching any view or holder field, so the row
        // keeps whatever the previous bind showed.
        if (data == null) return;

        // The step count is formatted into a string resource and parsed as HTML so that styled
        // markup in the resource shows up.
        holder.stepCountTv.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.home_step_count, userInfo.getStepSum())));

        holder.listener = listener;
        holder.userInfo = userInfo;
        holder.signTask = userInfo.getHomeSignTask();

        LogUtils.d(TAG, "holder.mCoinCount = " + holder.coinCount + " data.getGold() = " + data.getGold());

        // The gold text is rewritten only when the value differs from the previous bind. coinCount
        // then records it for the next comparison; it starts at -1, so a first bind always sets it.
        if (holder.coinCount != data.getGold()) {
            // The gold text is set to the value as a plain string.
            holder.userGoldTv.setText(data.getGold() + "");
        }
        holder.coinCount = data.getGold();

        //------------手气红包倒计时------------
        // The countdown starts from the seconds the data has left; with none left the packet is
        // claimable at once.
        int luckSeconds = data.getSqhbResiduetime();
        holder.luckEnabled = luckSeconds <= 0;
        holder.luckCountdown.setVisibility(holder.luckEnabled ? View.GONE : View.VISIBLE);
        holder.luckTips.setText(holder.luckEnabled ? "立即领取" : "手气红包");
        // For example, 90 seconds left shows the countdown and starts it at 90000 ms; 0 or less
        // hides it, shows the claim text and stops it. luckDisabled is not touched here.
        if (holder.luckEnabled) holder.luckCountdown.stop(); else holder.luckCountdown.start(luckSeconds * 1000L);

        //------------顶部tip广告------------
        if (SwitchUtils.isAdSwitchOn()) {
            // Loads the tip ad now and again 3 s later. The delayed reload runs only if the ad
            // view is still present, and no ad is loaded when the ad switch is off.
            holder.adView.loadAd(AdConfig.posId + "", 1);
            UiThread.postDelayed(new UiRunnable() {
                @Override
                public void run() {
                    if (holder.adView != null) {
                        holder.adView.loadAd(AdConfig.posId + "", 1);
                    }
                }
            }, 3 * 1000);
        }

        //------------头部红包任务数据------------
        // No task list counts as an empty one, which hides every slot.
        List<MainHeaderTaskBean> headerTaskBeans = userInfo.getTaskBeanList() != null ? userInfo.getTaskBeanList() : Collections.<MainHeaderTaskBean>emptyList();
        if (headerTaskBeans != null) {
            // The slot layout depends on the task count: 1 shows left-top only, 2 adds
            // left-bottom, and 3 shows all three. Counts above 3 skip this chain, and the loop
            // below makes the three slots visible.
            int taskSize = headerTaskBeans.size();
            if (taskSize == 0) {
                holder.leftTopLay.setVisibility(View.GONE);
                holder.leftBottomLay.setVisibility(View.GONE);
                holder.rightTopLay.setVisibility(View.GONE);
            } else if (taskSize == 1) {
                holder.leftTopLay.setVisibility(View.VISIBLE);
                holder.leftBottomLay.setVisibility(View.GONE);
                holder.rightTopLay.setVisibility(View.GONE);
            } else if (taskSize == 2) {
                holder.leftTopLay.setVisibility(View.VISIBLE);
                holder.leftBottomLay.setVisibility(View.VISIBLE);
                holder.rightTopLay.setVisibility(View.GONE);
            } else if (taskSize == 3) {
                holder.leftTopLay.setVisibility(View.VISIBLE);
                holder.leftBottomLay.setVisibility(View.VISIBLE);
                holder.rightTopLay.setVisibility(View.VISIBLE);
            }
        }

        if (headerTaskBeans != null && !headerTaskBeans.isEmpty()) {
            // List index maps to a slot: 0 is left-top, 1 is left-bottom, 2 is right-top. Items
            // past index 2 match no case and are ignored.
            for (int i = 0; i < headerTaskBeans.size(); i++) {
                MainHeaderTaskBean taskBean = headerTaskBeans.get(i);
                switch (i) {
                    case 0://左上红包数据
                        //------------设置左上红包图和数据------------
                        holder.leftTopTask = taskBean;
                        // times > 1 is treated as seconds of cooldown: the slot shows the
                        // formatted duration and is disabled. For example, times 120 passes 120000
                        // ms to formatDuration. Values 0 or 1 show the task name and enable the
                        // slot.
                        if (taskBean.getTimes() > 1) {
                            holder.leftTopEnabled = false;
                            holder.leftTopName.setText(TimeUtils.formatDuration(taskBean.getTimes() * 1000));
                        } else {
                            holder.leftTopEnabled = true;
                            holder.leftTopName.setText(taskBean.getName());
                        }

                        holder.leftTopLay.setVisibility(View.VISIBLE);
                        // Every bound slot starts bobbing again on each bind.
                        startShakeAnimation(holder, holder.leftTopLay);
                        break;
                    case 1://左下红包数据
                        //------------设置左下红包图和数据--------------
                        holder.leftBottomTask = taskBean;
                        // Same cooldown rule as the left-top slot.
                        if (taskBean.getTimes() > 1) {
                            holder.leftBottomEnabled = false;
                            holder.leftBottomName.setText(TimeUtils.formatDuration(taskBean.getTimes() * 1000));
                        } else {
                            holder.leftBottomEnabled = true;
                            holder.leftBottomName.setText(taskBean.getName());
                        }

                        holder.leftBottomLay.setVisibility(View.VISIBLE);
                        startShakeAnimation(holder, holder.leftBottomLay);
                        break;
                    case 2://右上红包数据
                        //------------设置右上图和数据--------------
                        holder.rightTopTask = taskBean;
                        // Same cooldown rule as the left-top slot.
                        if (taskBean.getTimes() > 1) {
                            holder.rightTopEnabled = false;
                            holder.rightTopName.setText(TimeUtils.formatDuration(taskBean.getTimes() * 1000));
                        } else {
                            holder.rightTopEnabled = true;
                            holder.rightTopName.setText(taskBean.getName());
                        }

                        holder.rightTopLay.setVisibility(View.VISIBLE);
                        startShakeAnimation(holder, holder.rightTopLay);
                        break;
                }
            }
        }

        //------------设置步数小精灵按钮状态--------------
        if (data.getYundongRedTime() > 1) {
            // Uses the same > 1 threshold as the task slots, so values of 0 or 1 keep the step
            // button active.
            holder.stepEnabled = false;
        } else {
            holder.stepEnabled = true;
        }

        //更新签到之后的人民币金额
        String money = MoneyUtils.format(data.getSign_hot());
        // The formatted sign-in amount is saved under KEY_SIGN_RMB_COUNT only when it is
        // non-empty, so an empty result never overwrites the value stored earlier.
        if (!TextUtils.isEmpty(money)) {
            SpHelper.INSTANCE.put("KEY_SIGN_RMB_COUNT", money);
        }
    }

}
