/*
 * Shows a reward dialog with a pulsing button, an optional Lottie finger hint and a bottom ad. The
 * caller sets taskId and position through showWithTask before the dialog shows. Tapping the button
 * records an analytics event, starts a reward video carrying those two values and closes the
 * dialog. Tapping close posts a GoldCloseEvent chosen by position and, when no main guide is
 * showing, a GuideCloseEvent. A stored boolean under guideViewKey keeps the hint visible until the
 * button is first tapped.
 */
package com.garrilix.walk.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.ad.msdk.presenter.BottomAdPresenter;
import com.garrilix.common.app.App;
import com.garrilix.common.bean.RewardVideoParam;
import com.garrilix.common.bean.qcjb.BottomADParam;
import com.garrilix.common.bean.walk.GoldCloseEvent;
import com.garrilix.common.bean.walk.YunDongEvent;
import com.garrilix.common.event.GuideCloseEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.guide.GuideMainUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdConfig;
import unnamed.Analytics;
import unnamed.ClickGuard;
import unnamed.LogUtils;
import unnamed.SpHelper;
import unnamed.UiRunnable;
import unnamed.UiThread;

public class NewYunDongRedDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Preference key read in initViews with default true; the button tap writes false, so the hint
     * plays on every showing until that first tap.
     */
    private String guideViewKey = "new_yun_dong_red_dialog_guide_view_key";
    private String taskId;
    /**
     * Compared with YunDongEvent.POSITION_RED and POSITION_STEP on close, and any other value
     * posts no GoldCloseEvent. If the dialog is shown without showWithTask, position stays 0 and
     * taskId stays null.
     */
    private int position;
    private LottieAnimationView lottieView;


    /**
     * 加载广告
     */
    private void loadBottomAd(FrameLayout flAdContainer, BottomADParam param) {
        // VIP users get no ad: the container is hidden and no presenter is created.
        boolean isVip = App.instance.isVip();
        if (isVip) {
            flAdContainer.setVisibility(View.GONE);
            return;
        }
        BottomAdPresenter helper = new BottomAdPresenter(activity);
        helper.setAdPosition(1, param.getModule_type());
        helper.show(flAdContainer, activity);
    }

    private void requestRewardVideo() {

        // Built from the fields set in showWithTask, so the video request carries the values of
        // the latest showWithTask call.
        RewardVideoParam param = new RewardVideoParam();
        param.setType(21000);
        param.setTaskId(taskId);
        param.setPosition(position);
        startRewardVideo(param);

    }

    private void dismissDialog() {
        super.closeDialog(true);
    }

    public static NewYunDongRedDialogFragment newInstance() {
        NewYunDongRedDialogFragment dialogFragment = new NewYunDongRedDialogFragment();
        dialogFragment.setArguments(new Bundle());
        return dialogFragment;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.closeIv) {
            // Only when the switch is 1 and the click count is exactly 111 is the close delayed by
            // 1500 ms. Either way the events below are posted at once, before that delayed close.
            if (AdConfig.appConfig.getXxlWrongClickSwitch() == 1 && ClickGuard.getClickCount() == 111) {
                UiThread.postDelayed(new UiRunnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                }, 1500);
            } else {
                dismissDialog();
            }
            if (YunDongEvent.POSITION_RED == position) {
                EventBus.getDefault().post(new GoldCloseEvent("金币领取", false));
            } else if (YunDongEvent.POSITION_STEP == position) {
                EventBus.getDefault().post(new GoldCloseEvent("计步领取", false));
            }
            if (!GuideMainUtils.isGuideShowing()) EventBus.getDefault().post(new GuideCloseEvent(true));
        } else if (id == R.id.btnIv) {
            // Writing false here stops the finger hint from playing on later showings.
            SpHelper.put(guideViewKey, false);
            Analytics.getInstance().onEvent(App.instance, "26_cdyb_mdsj");
            // The video is requested before the dialog closes.
            requestRewardVideo();
            dismissDialog();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_yun_dong_red;
    }

    @Override
    protected void initViews(View view) {
        if (null != getDialog()) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        logTag = "YunDongRedDialogFragment";

        ImageView btnIv = view.findViewById(R.id.btnIv);
        closeView = view.findViewById(R.id.closeIv);
        FrameLayout flAdContainer = view.findViewById(R.id.fl_ad_container);
        lottieView = view.findViewById(R.id.clickGetGoldShouZhiTv);


        closeView.setOnClickListener(this);
        btnIv.setOnClickListener(this);

        btnIv.setVisibility(View.VISIBLE);
        Animation shockAnim = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim);
        btnIv.setAnimation(shockAnim);

        boolean guideViewShow = SpHelper.getBoolean(guideViewKey, true);
        if (guideViewShow) {
            lottieView.setVisibility(View.VISIBLE);
            lottieView.playAnimation();
        }

        // The presenter takes its ad position from this param's module type in loadBottomAd.
        loadBottomAd(flAdContainer, new BottomADParam(true, "领金币弹窗底部广告", ""));
    }


    /**
     * 展示任务
     */
    public void showWithTask(FragmentManager fragmentManager, String tag, String taskId, int position) {
        // The fields are stored before super.show so they are in place by the time the button can
        // be tapped; pageName is set only after the show call.
        this.taskId = taskId;
        this.position = position;
        LogUtils.d(logTag, "taskId = " + taskId);
        super.show(fragmentManager, tag);
        pageName = "运动红包弹窗";
    }
}
