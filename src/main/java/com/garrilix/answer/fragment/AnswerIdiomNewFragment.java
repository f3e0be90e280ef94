/*
 * Runs the answer page: each new view gets a fresh AnswerPageListener presenter, whose top and
 * answer views are placed in a RelativeLayout, and the fragment acts as the navigator the
 * presenter calls to show dialogs, ads and web pages. Steps that depend on a reward ad are parked
 * first: the next level goes in pendingLevel and a task submission in pendingString. They run when
 * a TaskContinueEvent of type 5000 arrives on the main thread. The fragment is registered with
 * EventBus from onCreate to onDestroy, and presenter pause and resume follow the fragment's own
 * lifecycle.
 */
package com.garrilix.answer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.dialog.AddLifeDialogFragment;
import com.garrilix.answer.dialog.IdiomGuideDialogFragment;
import com.garrilix.answer.dialog.RandomRedPackDialogFragment;
import com.garrilix.answer.dialog.TxTaskDialogFragment;
import com.garrilix.answer.mvvm.ui.activity.WebActivity;
import com.garrilix.common.base.BaseFragment;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.dialog.RulesH5DialogFragment;
import com.garrilix.common.dialog.ShowRedPackDialogFragment;
import com.garrilix.common.event.TaskContinueEvent;
import com.garrilix.common.event.LimitSqhbEvent;
import com.garrilix.common.music.SoundEffectPlayer;
import com.garrilix.common.utils.AdUtils;
import com.garrilix.common.utils.ShowGate;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AddLifeListener;
import unnamed.LogUtils;
import unnamed.FailDialogDismissListener;
import unnamed.SpHelper;
import unnamed.UiThread;
import unnamed.UiRunnable;
import unnamed.RewardAdListener;
import unnamed.HomeContract;
import unnamed.AnswerPageListener;
import unnamed.AdRequest;
import unnamed.AnswerNavigator;

public class AnswerIdiomNewFragment extends BaseFragment implements AnswerNavigator {


    /**
     * Dialog fields are created on first use and then reused across calls, so repeated requests
     * reshow one instance instead of stacking new ones.
     */
    private ShowRedPackDialogFragment redPackDialog;
    private View answerView;
    private AddLifeDialogFragment addLifeDialog;
    private TxTaskDialogFragment txTaskDialog;
    private RulesH5DialogFragment rulesDialog;
    /**
     * Set in onCreateView and used as the context for ads, the presenter and the web page intent.
     */
    private FragmentActivity activity;
    /**
     * Obtained lazily in showRewardAd and kept for later ads.
     */
    private BestInterFullRewardAdPresenter rewardAdPresenter;
    /**
     * Last flag given to showRandomRedPack: false means the level reward needs a reward ad first,
     * true applies it at once; the ad event handler reuses it to reopen the dialog in the same
     * mode.
     */
    private boolean redPackFlag;
    /**
     * 待处理关数
     */
    private int pendingLevel;
    /**
     * Added to the root before answerView; may be null, in which case it is skipped.
     */
    private View topView;
    /** Opens pages whose return reloads the question (onActivityBack). */
    private ActivityResultLauncher<Intent> activityLauncher;

    IdiomGuideDialogFragment guideDialog;
    /**
     * 答题界面 红包弹框
     */
    private RandomRedPackDialogFragment randomRedPackDialog;

    /**
     * Replaced on every onCreateView; each callback null-checks it because it can be absent before
     * the first view.
     */
    private AnswerPageListener presenter;
    /**
     * Also used as the fragment manager tag for most dialogs shown here.
     */
    private String TAG = "AnswerFragment";

    /**
     * 待处理答题提交
     */
    private String pendingString;

    /**
     * 任务完成事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(TaskContinueEvent event) {
        // Events arriving after the fragment became invalid are dropped so no dialog or presenter
        // call runs on a dead page.
        if (isInvalid()) {
            return;
        }
        // Only events of type 5000 are handled, the same number passed to AdRequest in
        // showRewardAd. The code selects which deferred step runs.
        if (event != null && event.getType() == 5000) {
            // Life event: the ad has paid for one use of power, handled the same way as a free use
            // in showAddLife.
            if (event.getCode() == LimitSqhbEvent.TYPE_LIFE) {
                if (presenter != null) {
                    presenter.useFreePower();
                }
            } else if (event.getCode() == LimitSqhbEvent.TYPE_LEVEL) {
                //闯关红包
                applyPendingLevel();

            } else if (event.getCode() == LimitSqhbEvent.TYPE_TASK) {
                // Cleared after submitting so a second continue event cannot submit the same task
                // twice; empty or null means nothing is pending.
                if (null != presenter && !TextUtils.isEmpty(pendingString)) {
                    presenter.submitTask(pendingString);
                    pendingString = "";
                }
            } else if (event.getCode() == LimitSqhbEvent.TYPE_RESET) {
                // Stopping before starting makes the reset a restart of the presenter task rather
                // than a second start.
                stopPresenterTask();
                startPresenterTask();
                presenter.setEnabled(false);
            }
        }
    }


    /**
     * Callback of the task dialog; result 0 does nothing. When the presenter flagged needRefresh,
     * the level red pack is reopened with the saved pendingLevel and redPackFlag and the flag is
     * cleared; otherwise the page is reloaded.
     */
    private void handleTxTaskResult(int result) {
        if (result == 0) return;
        if (presenter.needRefresh) {
            showRandomRedPack(pendingLevel, redPackFlag);
            presenter.needRefresh = false;
        } else {
            if (presenter != null) {
                presenter.reload();
            }
        }
    }

    /**
     * 展示激励视频
     */
    private void showRewardAd(int type) {
        // The presenter is fetched once and reused for every reward ad.
        if (rewardAdPresenter == null) {
            rewardAdPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
        }
        // A new request is built per ad; 5000 is the event type that onContinueEvent accepts.
        AdRequest request = new AdRequest(activity, 5000);
        request.setParams(type, "", "");
        request.setListener(new HomeContract() {
            @Override
            public void onAdReward(GoldBean goldBean, String whichAd) {

            }

            @Override
            public void onAdEvent(String whichAd) {
                // For a level ad that was skipped or failed, the level red pack dialog is shown
                // again, unless it is already ready, with the same button mode, so the reward is
                // not lost.
                if (type == LimitSqhbEvent.TYPE_LEVEL && (TextUtils.equals(whichAd, "onSkippedVideo") || TextUtils.equals(whichAd, "RewardVideoErrorFull"))) {
                    if (!randomRedPackDialog.isReady()) {
                        randomRedPackDialog.showDialog(getChildFragmentManager(), TAG, "闯关红包", !redPackFlag);
                    }
                }
            }
        });
        rewardAdPresenter.showAd(activity, request.build(), new RewardAdListener(request));
    }

    /**
     * Derives the next level from the presenter's level data, e.g. level_rate_start 7 gives
     * setLevel("8"); nothing happens when the data or levelBean is null. This value replaces any
     * level stored by showRandomRedPack, and pendingLevel returns to 0 once applied.
     */
    private void applyPendingLevel() {
        if (presenter.getLevelData() != null && presenter.getLevelData().levelBean != null) {
            pendingLevel = presenter.getLevelData().levelBean.getLevel_rate_start() + 1;
            randomRedPackDialog.dismissAllowingStateLoss();
            if (presenter != null && pendingLevel != 0) {
                presenter.setLevel("" + pendingLevel);
                pendingLevel = 0;
            }
        }
    }

    /**
     * 开启任务
     */
    private void startPresenterTask() {
        if (presenter!=null){
            presenter.start();
        }
    }

    /**
     * 停止任务
     */
    private void stopPresenterTask() {
        if (presenter!=null){
            presenter.stop();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any event can be delivered; onContinueEvent depends on it.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.fragment_answer_layout, container, false);
        // The presenter is recreated with every view, the previous one destroyed, and receives the
        // saved state. The top view is added first, so answerView draws above it in the
        // RelativeLayout.
        if (presenter != null) {
            presenter.destroy();
        }
        presenter = new AnswerPageListener(activity, this);
        presenter.init(savedInstanceState);
        answerView = presenter.getAnswerView();
        topView = presenter.getTopView();
        if (topView != null) {
            root.addView(topView);
        }
        if (answerView != null) {
            root.addView(answerView);
        }
        // Registered once: the callback reads the current presenter, so a new view keeps it.
        if (activityLauncher == null) activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Results that come back after the fragment became invalid are ignored.
                if (presenter != null && !isInvalid()) {
                    presenter.onActivityBack();
                }
            }
        });
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so events stop once the fragment is destroyed. The
        // last presenter goes with the fragment.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
        // Counts resumes of this page under the key, starting from 0 when no value is stored yet.
        SpHelper.put("KEY_CP_AD_OPEN_ANSWER2", SpHelper.getInt("KEY_CP_AD_OPEN_ANSWER2", 0) + 1);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        LogUtils.d(TAG, "---onVisible---");
        // Background music starts each time the page becomes visible.
        SoundEffectPlayer.playBgm();
    }

    @Override
    public void showIdiomGuide() {
        // ShowGate decides whether a dialog may appear at all; a blocked guide is skipped without
        // retry.
        if (ShowGate.canShowGuide()) {
            if (guideDialog == null) {
                guideDialog = IdiomGuideDialogFragment.newInstance();
            }
            if (!guideDialog.isShowing()) {
                guideDialog.show(getChildFragmentManager(), TAG);
            }
        }
    }

    @Override
    public void showRandomRedPack(int level, boolean flag) {
        if (!ShowGate.canShowRandomRedPack()) {
            return;
        }
        if (isInvalid()) {
            return;
        }
        // Saved before showing so the listener, the ad event handler and handleTxTaskResult see
        // the current level and mode.
        redPackFlag = flag;
        pendingLevel = level;
        if (randomRedPackDialog == null) {
            randomRedPackDialog = RandomRedPackDialogFragment.newInstance();
        }
        // The listener is set on every call so it captures this call's flag, even when the dialog
        // instance is reused.
        randomRedPackDialog.setListener(new RandomRedPackDialogFragment.OnRedPackActionListener() {
            @Override
            public void onReward() {
                // Without the flag the reward goes through a level reward ad; with it the next
                // level is applied directly.
                if (!flag) {
                    //看广告儿
                    showRewardAd(LimitSqhbEvent.TYPE_LEVEL);
                } else {
                    applyPendingLevel();
                }
            }

            @Override
            public void onDismiss() {
                // Dismissing the dialog re-enables the presenter, which the reset event disabled.
                if (presenter != null) {
                    presenter.setEnabled(true);
                }
            }
        });
        if (!randomRedPackDialog.isReady()) {
            randomRedPackDialog.showDialog(getChildFragmentManager(), TAG, "闯关红包", !flag);
        }
    }

    @Override
    public void showRedPackDialog(RedPackageBean bean) {
        if (!ShowGate.canShowRedPack()) {
            return;
        }
        if (redPackDialog == null) {
            redPackDialog = ShowRedPackDialogFragment.newInstance();
        }
        if (!redPackDialog.isShowing()) {
            redPackDialog.showWithRedPack(getChildFragmentManager(), TAG, bean);
        }
        // Set after showing and replaced on every call, so only the latest listener reacts to a
        // dismissal.
        redPackDialog.setDismissListener(new FailDialogDismissListener() {
            @Override
            public void onDismiss() {
                if (presenter != null) {
                    presenter.setEnabled(true);
                }
                // 300 ms after dismissal an interstitial is shown unless AdUtils.isLimited(8)
                // reports a limit, and the current day key is then stored under
                // KEY_CP_AD_PASS_RED.
                UiThread.postDelayed(new UiRunnable() {
                    @Override
                    public void run() {
                        if (!AdUtils.isLimited(8)) {
                            showInterAd();
                            SpHelper.put("KEY_CP_AD_PASS_RED", AdUtils.getDayKey());
                        }
                    }
                }, 300L);

            }
        });
    }

    @Override
    public void setStatusBar() {
        // White status and navigation bars with dark status bar icons, with the content fitted
        // below the system bars.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.statusBarDarkFont(true, 0.2F);
        immersionBar.init();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        LogUtils.d(TAG, "---onInvisible---");
    }

    @Override
    public void onPendingString(String string) {
        // The string is held until the task reward ad triggers the continue event, which submits
        // it.
        pendingString = string;
        showRewardAd(LimitSqhbEvent.TYPE_TASK);
    }


    @Override
    public void showTxTaskDialog() {
        if (isInvalid()) {
            return;
        }
        if (!ShowGate.canShowTxTask()) {
            return;
        }
        // A newly created dialog is shown at once; an existing one is shown only when it is not
        // already showing. The result callback is set again each time.
        if (txTaskDialog == null) {
            txTaskDialog = TxTaskDialogFragment.newInstance();
            txTaskDialog.showWithAutoGuide(getChildFragmentManager(), "TxTaskDialog", true);
        } else {
            if (!txTaskDialog.isShowingDialog()) {
                txTaskDialog.showWithAutoGuide(getChildFragmentManager(), "TxTaskDialog", true);
            }
        }
        txTaskDialog.setResultCallback(result -> handleTxTaskResult(result));
    }


    @Override
    public void showInterAd() {
        if (isInvalid()) {
            return;
        }
        InterFullSinglePresenter.Companion.getInstance(activity).showAd(1004, activity);
    }

    @Override
    public void showRulesDialog(String rules) {
        // Empty or null rules show nothing.
        if (TextUtils.isEmpty(rules)) {
            return;
        }
        if (!ShowGate.canShowRules()) {
            return;
        }
        if (rulesDialog == null) {
            rulesDialog = RulesH5DialogFragment.newInstance();
        }
        if (!rulesDialog.isShowing()) {
            rulesDialog.showRules(getChildFragmentManager(), rules, "RulesH5Dialog");
        }
    }

    @Override
    public void openLifeUrl(String url) {
        // Depends on activityLauncher from onCreateView, so it needs a created view; returning
        // from the page makes the presenter run onActivityBack.
        activityLauncher.launch(new Intent(activity, WebActivity.class).putExtra("web_url", url));
    }

    @Override
    public void showAddLife(LiveBean data) {
        if (!ShowGate.canShowAddLife()) {
            return;
        }
        if (addLifeDialog == null) {
            addLifeDialog = AddLifeDialogFragment.newInstance();
        }
        addLifeDialog.setCallback(new AddLifeListener() {
            @Override
            public void onResult(int result) {
                // Result 0 uses free power when the data allows it (free_power_num above 0 and
                // free_power_num_admin "1"), otherwise a life reward ad is shown; result 1
                // restarts the presenter task only while answerView is visible; result 2 closes
                // the dialog, printing any exception from dismiss.
                if (result == 0) {
                    if (data != null && data.getFree_power_num()>0 && "1".equals(data.getFree_power_num_admin())){
                        if(presenter!=null){
                            presenter.useFreePower();
                        }
                    }else{
                        showRewardAd(LimitSqhbEvent.TYPE_LIFE);
                    }
                } else if (result == 1) {
                    if (answerView.getVisibility() == View.VISIBLE) {
                        startPresenterTask();
                    }
                } else if (result == 2) {
                    try {
                        addLifeDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        if (!addLifeDialog.isShowing()) {
            addLifeDialog.showWithLive(getChildFragmentManager(), TAG, data);
        }
    }


}
