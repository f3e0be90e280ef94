/*
 * Drives the overlay shown after each quiz answer. It inflates the overlay and keeps the header's
 * lives countdown, red-packet badge and withdrawal amount in step with the latest page data. It
 * routes taps to the page listener, the navigator and the ad presenters. onCreateView must run
 * first so the views exist, and setQuestion must run next to store the QuestionIdiomBean that
 * onAnswerResult, onAddLife and onPageUpdate later change in place before redrawing the header
 * through updateLifeInfo. Callbacks that arrive after the activity is finishing or destroyed are
 * dropped, and onDestroy cancels the countdown timer.
 */
package com.garrilix.answer.view;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.ad.msdk.presenter.SdkAdPresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment;
import com.garrilix.common.app.App;
import com.garrilix.common.bean.UserProfileBean;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerRedBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.QuestionsBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.event.LimitSqhbEvent;
import com.garrilix.common.music.SoundEffectPlayer;
import com.garrilix.common.utils.AdUtils;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.MoneyFormatUtil;
import com.garrilix.common.utils.TimeFormatter;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonAdapter;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import java.util.List;

import unnamed.AdRequest;
import unnamed.AnswerNavigator;
import unnamed.AnswerPageListener;
import unnamed.LogUtils;
import unnamed.RewardAdListener;
import unnamed.SpHelper;

public class AnswerDonePresenter implements View.OnClickListener {
    private Activity activity;
    private FrameLayout rootLayout;

    private AnswerPageListener pageListener;
    private AnswerNavigator navigator;

    private TextView lifeTimeView;
    private TextView lifeSumView;
    private TextView txMoneyView;
    private FrameLayout redPackageLayout;
    private TextView redTipsView;
    private TextView levelView;
    private ImageView toHomeIv;
    private ImageView nextIv;
    private ImageView toExplainIv;
    private TextView getMoneyTipsView;
    private LottieAnimationView clickRightAnim;

    /**
     * True while a CountDownTimer is running; startCountDown uses it to avoid starting a second
     * timer, and stopCountDown clears it.
     */
    private boolean isCountingDown;
    private CountDownTimer countDownTimer;
    /**
     * Seconds left on the lives timer, counted down by onTick itself, so updateLifeInfo can
     * compare it with a fresh server value.
     */
    private int countDownSeconds;

    /**
     * Page data from setQuestion; the other public callbacks update this same object, and they do
     * nothing while it is null.
     */
    private QuestionIdiomBean idiomBean;
    /**
     * Latest answer result, kept so the next button can tell a right answer from a wrong one.
     */
    private AnswerResultBean resultBean;

    private GridView openRedGrid;
    private View openRedLay;
    private CommonAdapter<AnswerRedBean> redAdapter;
    /**
     * List shown in the red-packet grid; the item click listener reads it by position.
     */
    private List<AnswerRedBean> redList;
    private AnswerRedBean selectedRed;

    private View analyzeView;
    private BestInterFullRewardAdPresenter interFullAdPresenter;
    private FrameLayout ttExpressContainer;
    private FrameLayout moneyAnimLay;
    private LottieAnimationView addMoneyAnim;
    private TextView addMoneyView;

    /**
     * Only stores the collaborators; no views exist until onCreateView inflates the layout.
     */
    public AnswerDonePresenter(Activity activity, AnswerPageListener pageListener,
                               AnswerNavigator navigator) {
        this.activity = activity;
        this.pageListener = pageListener;
        this.navigator = navigator;
    }

    /**
     * Called from bindViews, so the listener is attached once per inflated layout, and
     * playAnimation in showAddMoney reuses this setup.
     */
    private void setupLottieAnimation() {
        if (addMoneyAnim == null) {
            return;
        }
        addMoneyAnim.setRenderMode(RenderMode.AUTOMATIC);
        addMoneyAnim.setImageAssetsFolder("reward_tips");
        addMoneyAnim.setAnimation("reward_tips.json");
        // Repeat count 0 plays the reward animation once, so onAnimationEnd fires after each
        // showAddMoney.
        addMoneyAnim.setRepeatCount(0);
        addMoneyAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (isActivityGone()) {
                    return;
                }
                if (addMoneyAnim == null || moneyAnimLay == null) {
                    return;
                }
                // Hiding the overlay and then refreshing the user info lets the balance shown
                // elsewhere catch up with the amount just added.
                addMoneyAnim.cancelAnimation();
                moneyAnimLay.setVisibility(View.GONE);

                LogUtils.d("AnswerPresenter", "---onAnimationEnd---getUserInfo--");
                requestUserInfo();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Redraws the header from idiomBean: lives count, the countdown to the next life, the
     * red-packet badge and the withdrawal amount.
     */
    private void updateLifeInfo() {
        if (idiomBean == null || idiomBean.getLive() == null) {
            return;
        }
        LiveBean liveBean = idiomBean.getLive();
        lifeSumView.setText(liveBean.getLives() + "");

        // 启动倒计时
        int nextTime = liveBean.getNext_live_time();
        // Positive means a life is pending. If the timer shows 45 seconds left and the server also
        // says 45, the running timer is kept, because startCountDown returns early. If the server
        // says 60, the old timer is stopped and a new one starts from 60.
        if (nextTime > 0) {
            if (countDownSeconds != nextTime) {
                stopCountDown();
            }
            startCountDown(nextTime);
        } else if (nextTime == 0) {
            stopCountDown();
            lifeTimeView.setText("00:00");
        } else {
            stopCountDown();
            lifeTimeView.setText("已满");
        }

        // A negative count hides the whole red-packet entry. A count of 0 keeps the icon but hides
        // the badge, and a count of 3 shows "3" on the badge.
        if (idiomBean.getRemove_red_num() < 0) {
            redPackageLayout.setVisibility(View.GONE);
        } else {
            int restNum = idiomBean.getRemove_red_num();
            redPackageLayout.setVisibility(View.VISIBLE);
            redTipsView.setVisibility(restNum == 0 ? View.INVISIBLE : View.VISIBLE);
            redTipsView.setText(restNum + "");
        }

        txMoneyView.setText(MoneyFormatUtil.formatMoney(idiomBean.getWithdrawal_limit()));
    }

    private void stopCountDown() {
        isCountingDown = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void toggleAnalyze() {
        if (analyzeView == null) {
            return;
        }
        if (analyzeView.getVisibility() == View.VISIBLE) {
            analyzeView.setVisibility(View.GONE);
        } else {
            analyzeView.setVisibility(View.VISIBLE);
        }
    }

    private void hideAnalyze() {
        if (analyzeView != null && analyzeView.getVisibility() == View.VISIBLE) {
            analyzeView.setVisibility(View.GONE);
        }
    }

    /**
     * Callers must stop any running timer first if they want a new start value, since the guard
     * below keeps an existing timer.
     */
    private void startCountDown(int seconds) {
        if (isCountingDown) {
            return;
        }
        countDownSeconds = seconds;
        // Clears any leftover timer reference before the new one is stored; it also resets
        // isCountingDown, which is set again on the next line.
        stopCountDown();
        isCountingDown = true;
        // For 90 seconds the timer runs for 90000 ms and ticks each second. The first tick shows
        // 90 and drops the counter to 89, so the text follows the counter rather than
        // millisUntilFinished.
        countDownTimer = new CountDownTimer(countDownSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isActivityGone() || lifeTimeView == null) {
                    return;
                }
                lifeTimeView.setText(TimeFormatter.format(countDownSeconds));
                if (countDownSeconds > 0) {
                    countDownSeconds--;
                }
            }

            @Override
            public void onFinish() {
                if (isActivityGone()) {
                    return;
                }
                // When the timer runs out a life may have been granted, so the user info is
                // requested again to get the new lives count and next time.
                stopCountDown();
                lifeTimeView.setText("00:00");
                requestUserInfo();
            }
        }.start();
    }

    private void setClickRightVisible(boolean visible) {
        if (clickRightAnim == null) {
            return;
        }
        if (visible) {
            clickRightAnim.setVisibility(View.VISIBLE);
            clickRightAnim.playAnimation();
        } else {
            clickRightAnim.cancelAnimation();
            clickRightAnim.setVisibility(View.GONE);
        }
    }

    /**
     * Delegates to the page listener, which presumably feeds fresh data back through the public
     * update methods.
     */
    private void requestUserInfo() {
        if (pageListener != null) {
            pageListener.refreshUserInfo();
        }
    }

    /**
     * VIP users get no ad. For others the express ad container is shown, and a banner-style ad
     * tagged with the result page name is loaded and shown into it.
     */
    private void showInterstitialAd() {
        if (App.instance.isVip()) {
            return;
        }
        if (ttExpressContainer == null) {
            return;
        }
        ttExpressContainer.setVisibility(View.VISIBLE);
        SdkAdPresenter sdkAdPresenter = SdkAdPresenter.getInstance(activity);
        sdkAdPresenter.loadAd(false, "答题结果页", "");
        sdkAdPresenter.showAd(activity, ttExpressContainer);
    }

    /**
     * A right answer passes false and gets a reward-style full-screen ad built from an AdRequest.
     * A wrong answer passes true and gets the single interstitial. rewardType tells the ad side
     * which event the ad belongs to.
     */
    private void showNextAd(boolean isSkip, int rewardType) {
        if (!isSkip) {
            if (interFullAdPresenter == null) {
                interFullAdPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
            }
            AdRequest request = new AdRequest(activity, 5000);
            request.setParams(rewardType, "", "");
            request.setListener(null);
            interFullAdPresenter.showAd(activity, request.build(), new RewardAdListener(request));
        } else {
            InterFullSinglePresenter.Companion.getInstance(activity).showAd(rewardType, activity);
        }
    }

    /**
     * The amount is shown with a leading plus sign while the Lottie animation plays; the listener
     * in setupLottieAnimation hides it again when the animation ends.
     */
    private void showAddMoney(String value) {
        if (moneyAnimLay == null || addMoneyAnim == null || addMoneyView == null) {
            return;
        }
        addMoneyView.setText("+" + value);
        moneyAnimLay.setVisibility(View.VISIBLE);
        addMoneyAnim.playAnimation();
    }

    /**
     * userProfileBean is not read here. A right answer shows the next button and the explanation
     * toggle; a wrong one swaps in the revive image and hides the explanation.
     */
    private void updateResultView(AnswerResultBean resultBean, QuestionsBean currentQuestion,
                                  UserProfileBean userProfileBean) {
        levelView.setText("第" + currentQuestion.getQuestion_num() + "关");
        if (resultBean.isRight()) {
            nextIv.setImageResource(R.mipmap.dialog_answer_next);
            toExplainIv.setVisibility(View.VISIBLE);
        } else {
            nextIv.setImageResource(R.mipmap.dialog_answer_revive);
            toExplainIv.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(resultBean.getWithdraw_rule_msg())) {
            getMoneyTipsView.setVisibility(View.GONE);
        } else {
            getMoneyTipsView.setVisibility(View.VISIBLE);
            // The withdrawal rule text is HTML from the server, rendered compactly so tags such as
            // colours or bold show as styled text.
            getMoneyTipsView.setText(Html.fromHtml(resultBean.getWithdraw_rule_msg(),
                    Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY));
        }
        setClickRightVisible(resultBean.isRight());
    }

    //获取视图
    private void bindViews(FrameLayout parentView) {
        // IDs must match view_answer_done, which onCreateView inflates; a missing view would leave
        // a field null and crash when it is used.
        lifeTimeView = parentView.findViewById(R.id.lifeTimeTv);
        lifeSumView = parentView.findViewById(R.id.lifeSumTv);
        ImageView lifeAddIv = parentView.findViewById(R.id.lifeAddIv);
        txMoneyView = parentView.findViewById(R.id.txMoneyTv);
        ImageView toTxIv = parentView.findViewById(R.id.toTxIv);
        redPackageLayout = parentView.findViewById(R.id.topRedPackageLay);
        ImageView topRedPackageIv = parentView.findViewById(R.id.topRedPackageIv);
        redTipsView = parentView.findViewById(R.id.topRedPackageTipsTv);
        levelView = parentView.findViewById(R.id.levelTv);
        ImageView titleIv = parentView.findViewById(R.id.titleIv);
        toHomeIv = parentView.findViewById(R.id.toHomeIv);
        nextIv = parentView.findViewById(R.id.toNextIv);
        toExplainIv = parentView.findViewById(R.id.toExplainIv);
        getMoneyTipsView = parentView.findViewById(R.id.getMoneyTipsTv);
        ttExpressContainer = parentView.findViewById(R.id.tt_express_container);
        analyzeView = parentView.findViewById(R.id.questionAnalyzeLay);
        View dialogLay = parentView.findViewById(R.id.dialogLay);
        clickRightAnim = parentView.findViewById(R.id.clickRightLav);

        // All clickable views share this presenter as their listener, and onClick tells them apart
        // by view id.
        dialogLay.setOnClickListener(this);
        toHomeIv.setOnClickListener(this);
        nextIv.setOnClickListener(this);
        toExplainIv.setOnClickListener(this);

        openRedLay = parentView.findViewById(R.id.openRedLay);
        openRedGrid = parentView.findViewById(R.id.openRedGv);

        moneyAnimLay = parentView.findViewById(R.id.moneyAnimLay);
        addMoneyAnim = parentView.findViewById(R.id.addMoneyLav);
        addMoneyView = parentView.findViewById(R.id.addMoneyTv);

        openRedLay.setOnClickListener(this);
        lifeAddIv.setOnClickListener(this);
        toTxIv.setOnClickListener(this);
        topRedPackageIv.setOnClickListener(this);

        setupLottieAnimation();
    }

    private void afterBind() {

    }

    /**
     * Guards callbacks that can arrive after the screen has closed, such as timer ticks, animation
     * ends and network results.
     */
    private boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    @Override
    public void onClick(View v) {
        // A click is handled only when ClickUtils.canClick() returns true; any other click is
        // ignored.
        if (!ClickUtils.canClick()) {
            return;
        }
        int id = v.getId();
        // Tapping the open red-packet overlay itself dismisses it.
        if (id == R.id.openRedLay) {
            if (openRedLay.getVisibility() == View.VISIBLE) {
                openRedLay.setVisibility(View.GONE);
            }

        } else if (id == R.id.topRedPackageIv) {
            // With no page data or no packets left, a toast says today's red packets are used up,
            // and the overlay is not opened.
            if (idiomBean == null || idiomBean.getRemove_red_num() <= 0) {
                ToastUtils.showToast("今日红包已拆完，请明日再来");
                return;
            }
            if (openRedLay.getVisibility() == View.VISIBLE) {
                openRedLay.setVisibility(View.GONE);
            } else {
                // 拆红包
                if (pageListener != null) {
                    pageListener.openRedPackage();
                }
            }

        } else if (id == R.id.toTxIv) {
            // Opens the wallet screen inside a generic fragment-host activity.
            BaseReplaceFragmentActivity.Companion.start(new UserWalletFragment(), activity);

        } else if (id == R.id.lifeAddIv) {
            if (idiomBean == null || navigator == null) {
                return;
            }
            navigator.openLifeUrl(idiomBean.getTi_li_url());

        } else if (id == R.id.toHomeIv) {
            hideAnalyze();
            if (activity != null) {
                activity.finish();
            }

        } else if (id == R.id.toNextIv) {
            SoundEffectPlayer.playClick();
            hideAnalyze();
            // Any missing result, profile or listener makes the tap do nothing beyond the click
            // sound and hiding the analysis.
            if (resultBean == null || idiomBean.getUser_profile() == null || pageListener == null) {
                return;
            }
            // Having no lives takes priority over both the next-question and the revive paths.
            if (idiomBean.getLive() != null && idiomBean.getLive().getLives() <= 0) {
                if (navigator != null) {
                    navigator.onNoLife(idiomBean.getLive());
                }
                return;
            }
            if (resultBean.isRight()) {
                // 下一题
                if (idiomBean.getUser_profile().getClose_red_num() < 2) {
                    pageListener.onNextPage();
                    pageListener.setRightVisible(false);
                    return;
                }
                showNextAd(false, LimitSqhbEvent.TYPE_NEXT_RED);
            } else {
                // 立即复活
                showNextAd(true, LimitSqhbEvent.TYPE_RETRY);
                // The interstitial tells nothing when it closes, so the round restarts here.
                pageListener.start();
            }

        } else if (id == R.id.dialogLay) {
            hideAnalyze();

        } else if (id == R.id.toExplainIv) {
            toggleAnalyze();
        }
    }

    // 显示红包
    public void showRedPackets(List<AnswerRedBean> redPackets) {
        if (isActivityGone()) {
            return;
        }
        if (redPackets == null || redPackets.isEmpty()) {
            return;
        }
        if (openRedLay == null) {
            return;
        }
        redList = redPackets;
        openRedLay.setVisibility(View.VISIBLE);
        if (redAdapter == null) {
            redAdapter = new CommonAdapter<AnswerRedBean>(activity, R.layout.item_answer_red, redList) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, AnswerRedBean item, int position) {
                    ImageView redIv = (ImageView) helper.getView(R.id.redIv);
                    // Status 1 marks a packet that can still be picked; any other status shows it
                    // disabled.
                    redIv.setEnabled(item.getStatus() == 1);
                }
            };
            openRedGrid.setAdapter(redAdapter);
        } else {
            redAdapter.replaceAll(redList);
        }

        openRedGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Finds the tapped packet by grid position. selectedRed keeps its last value
                // across taps.
                int listSize = redList.size();
                for (int i = 0; i < listSize; i++) {
                    if (pos == i) {
                        selectedRed = redList.get(i);
                        break;
                    }
                }
                if (selectedRed == null) {
                    return;
                }
                // Status 0 means the packet was already picked, so a second tap on it is ignored.
                if (selectedRed.getStatus() == 0) {
                    return;
                }
                // 当前状态设置为已选择
                selectedRed.setStatus(0);
                // Refreshing the grid redraws the picked packet as disabled before its index is
                // sent to the navigator.
                redAdapter.notifyDataSetChanged();
                if (navigator != null && selectedRed != null) {
                    navigator.onRedSelected("" + selectedRed.getIndex());
                }
            }
        });
    }

    /**
     * Ignored until setQuestion has supplied page data. Lives from the result replace the stored
     * ones, then the result view is redrawn and the result-page ad is shown.
     */
    public void onAnswerResult(AnswerResultBean resultBean) {
        if (isActivityGone()) {
            return;
        }
        if (idiomBean == null) {
            return;
        }
        this.resultBean = resultBean;
        if (resultBean.getUser_live() != null) {
            idiomBean.setLive(resultBean.getUser_live());
            updateLifeInfo();
        }
        updateResultView(resultBean, idiomBean.getQuestions(), idiomBean.getUser_profile());
        showInterstitialAd();
    }

    public void onResume() {

    }

    public void onPause() {

    }

    /**
     * Cancels the lives timer so it stops ticking once the screen is gone.
     */
    public void onDestroy() {
        stopCountDown();
    }

    public View getRootView() {
        return rootLayout;
    }

    /**
     * Does nothing before onCreateView has inflated the layout.
     */
    public void setRootVisible(boolean visible) {
        if (rootLayout == null) {
            return;
        }
        if (visible) {
            rootLayout.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setVisibility(View.GONE);
        }
    }

    // 拆红包成功
    public void onRedPackage(RedPackageBean redPackageBean) {
        if (isActivityGone()) {
            return;
        }
        showAddMoney(MoneyFormatUtil.formatMoney(redPackageBean.getRed()));
    }

    /**
     * Input without a questions list is ignored, so idiomBean keeps its earlier value.
     */
    public void setQuestion(QuestionIdiomBean questionsBean) {
        if (isActivityGone()) {
            return;
        }
        if (questionsBean == null || questionsBean.getQuestions() == null) {
            return;
        }
        this.idiomBean = questionsBean;
        updateLifeInfo();
    }

    // 加载布局并初始化控件
    public void onCreateView(Bundle savedInstanceState) {
        if (activity == null) {
            return;
        }
        rootLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.view_answer_done, null);
        bindViews(rootLayout);
        afterBind();
    }

    /**
     * When AdUtils.isAdEnabled(7) returns false, the navigator is told that the life was added,
     * and today's day key is saved under KEY_CP_AD_LIFE.
     */
    public void onAddLife(LiveBean liveBean) {
        if (isActivityGone()) {
            return;
        }
        ToastUtils.showToast("增加体力成功！");
        if (idiomBean != null && liveBean != null) {
            idiomBean.setLive(liveBean);
            updateLifeInfo();
        }

        if (!AdUtils.isAdEnabled(7)) {
            if (navigator != null) {
                navigator.onLifeAdded();
                SpHelper.put("KEY_CP_AD_LIFE", AdUtils.getDayKey());
            }
        }
    }

    /**
     * Copies the red-packet count and withdrawal limit from the page update. Lives are copied only
     * when present. The header is then redrawn.
     */
    public void onPageUpdate(AnswerPageBean bean) {
        if (isActivityGone()) {
            return;
        }
        if (idiomBean == null || bean == null) {
            return;
        }

        idiomBean.setRemove_red_num(bean.getRemove_red_num());
        idiomBean.setWithdrawal_limit(bean.getWithdrawalLimit());
        if (bean.getLive() != null) {
            idiomBean.setLive(bean.getLive());
        }
        updateLifeInfo();
    }
}
