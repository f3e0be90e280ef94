/*
 * Shows a draggable floating reward ball in its own window; its circular progress bar calls
 * onTaskDone when full, after which a tap goes to the callback and a reward dialog offers a plain
 * or doubled payout through ads. onCreate inflates the ball and adds the window, showView re-adds
 * it when the host activity changes, and hideView, removeRootView and onDestroy take it down.
 * Fetch results set isTaskDone and isTodayDone, which gate taps and whether the ball is shown at
 * all. An orientation listener rotates the ball, and releasing a drag starts a background thread
 * that slides it to the nearer side by posting window updates to the UI thread.
 */
package com.garrilix.walk.home.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.ad.msdk.presenter.TaskAdPresenter;
import com.garrilix.common.app.App;
import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.event.LimitSqhbEvent;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.utils.AdUtils;
import com.garrilix.common.utils.DensityUtils;
import com.garrilix.common.utils.NetworkUtils;
import com.garrilix.common.utils.SwitchUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.DpRewardDialogFragment;
import com.garrilix.walk.home.presenter.DpRewardPresenter;
import com.garrilix.walk.widget.CustomCircleProgressBar;

import unnamed.AdConfig;
import unnamed.AdRequest;
import unnamed.Analytics;
import unnamed.DpTaskCallback;
import unnamed.LogUtils;
import unnamed.RewardAdListener;
import unnamed.RewardDialogListener;
import unnamed.SpHelper;
import unnamed.TaskDoneListener;
import unnamed.UiRunnable;
import unnamed.UiThread;

/**
 * Implements TaskDoneListener so the progress bar, registered in onCreate, can report completion,
 * and OnClickListener for taps on the ball.
 */
public class DpRewardView implements TaskDoneListener, View.OnClickListener {
    private DpRewardDialogFragment rewardDialog;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View rootView;
    private Context context;
    private RelativeLayout goldLayout;
    private LottieAnimationView rewardAnimationView;
    private LottieAnimationView guideAnimationView;
    private CustomCircleProgressBar progressBar;
    private ImageView redPacketImage; //中间的红包

    private String gold;
    private String money;
    private ObjectAnimator rotateAnimator;
    /**
     * Last snapped angle (0, 90, 180 or 270); rotateTo compares against it so repeated readings in
     * the same band start no new animation.
     */
    private int rotation;// 当前旋转视图时的角度
    private DpTaskCallback callback;
    /**
     * Set true by onTaskDone, a finished fetch or a "done" failure; cleared by reset,
     * updateMaxProgress and onFetchSuccess.
     */
    private boolean isTaskDone; // 当前任务是否做完，可以领取奖励
    /**
     * When true, showView returns early and onClick only shows a toast.
     */
    private boolean isTodayDone; //当前任务是否今日已完成
    /**
     * 4 dp in pixels, put on goldLayout while the guide plays and removed again by reset.
     */
    private int padding;

    /**
     * Zeroed when either reward option is chosen and incremented after onRewardDone.
     */
    private int rewardCount = 0; //奖励领取计数

    // 触摸
    private float lastX, lastY, downX, downY;
    // 屏幕宽度
    private int screenWidth;
    // 移动的步长，正：向右移动，负：向左移动
    private volatile int step;
    // 是否正在移动
    private volatile boolean isMoving;
    // 封装移动操作的线程对象。
    private Runnable moveRunnable;
    /**
     * Host set by showView; isActivityGone treats null as gone, so ads and the dialog do nothing
     * until showView has run.
     */
    private FragmentActivity activity;
    //当前悬浮球的位置
    private int windowX, windowY;
    private OrientationEventListener orientationListener;
    private DpRewardPresenter presenter;

    /**
     * Only stores its arguments; no view or window exists until onCreate.
     */
    public DpRewardView(Context context, DpRewardPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /** * 手机旋转时，同时旋转View匹配角度 */
    private void rotateTo(int to) {
        if (rootView == null) {
            return;
        }
        // The view turns against the device: a reading of 90 rotates it to -90 degrees, 270 to
        // +90, 180 to 180, anything else back to 0, each animated over 300 ms from the current
        // rotation.
        if (rotation != to) {
            rotation = to;
            if (to == 90) {
                rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", -90);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            } else if (to == 180) {
                rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 180);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            } else if (to == 270) {
                rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", +90);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            } else {
                rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 0);
                rotateAnimator.setDuration(300);
                rotateAnimator.start();
            }
        }
    }

    //播放引导动画
    private void showGuide() {
        // Only the guide view is null-checked; goldLayout is set alongside it in onCreate.
        if (guideAnimationView == null) {
            return;
        }
        // Padding on three sides only; the bottom stays at zero.
        goldLayout.setPadding(padding, padding, padding, 0);
        guideAnimationView.setVisibility(View.VISIBLE);
        guideAnimationView.loop(true);
        guideAnimationView.setImageAssetsFolder("rewardguide");
        guideAnimationView.setAnimation("reward_guide.json");
        guideAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        guideAnimationView.playAnimation();
    }

    /**
     * isAttachedToWindow needs API 19, hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isRootAttached() {
        if (rootView == null) {
            return false;
        } else {
            return rootView.isAttachedToWindow();
        }
    }

    private boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    //看广告翻倍多倍奖励
    private void showDoubleRewardAd() {
        if (isActivityGone()) {
            return;
        }
        // Ads need an Activity; with any other context nothing is shown.
        if (context instanceof Activity) {
            BestInterFullRewardAdPresenter instance = BestInterFullRewardAdPresenter.Companion.getInstance((Activity) context);
            AdRequest builder = new AdRequest((Activity) context, DpRewardPresenter.DOUBLE_REWARD_TYPE);
            builder.setParams(LimitSqhbEvent.EVENT_VIDEO_REWARD, "", "");
            builder.setListener(null);
            instance.showAd((Activity) context, builder.build(), new RewardAdListener(builder));
        }
    }

    /**
     * 修改红包图标的进度
     */
    private void updateMaxProgress() {
        if (progressBar == null) {
            return;
        }
        // The target is six times the configured count, e.g. a count of 3 gives 18; zero or a
        // negative count falls back to 6. isTaskDone is cleared because a new target has not been
        // reached yet.
        int maxProgress = AdConfig.INSTANCE.getRed_need_news_num() * 6;
        LogUtils.d("DpRewardView", "maxProgress = " + maxProgress);

        if (maxProgress <= 0) {
            maxProgress = 6;
        }
        isTaskDone = false;
        progressBar.setMaxProgress(maxProgress);
    }

    //播放动画，代表可以领取奖励了
    private void showRewardAnimation() {
        if (rewardAnimationView == null) {
            return;
        }
        // While the looping animation plays the red packet is hidden; on end the packet returns,
        // the animation hides and the bar restarts at zero.
        rewardAnimationView.setVisibility(View.VISIBLE);
        rewardAnimationView.loop(true);
        rewardAnimationView.setImageAssetsFolder("dpreward");
        rewardAnimationView.setAnimation("dp_reward.json");
        rewardAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (redPacketImage != null) {
                    redPacketImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (redPacketImage != null) {
                    redPacketImage.setVisibility(View.VISIBLE);
                }
                if (rewardAnimationView != null) {
                    rewardAnimationView.setVisibility(View.GONE);
                }
                if (progressBar != null) {
                    progressBar.setProgress(0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        rewardAnimationView.playAnimation();
    }

    /**
     * 长按后松手 回弹到两侧
     */
    private void animateToEdge(final int startX) {
        // A release left of the middle slides left by 80 px per step, otherwise right. E.g.
        // released with x at 360: 280, 200, 120, 40, then -40 is clamped to 0 and the loop stops
        // after five steps.
        if (startX < screenWidth / 2) {
            step = -80;
        } else {
            step = 80;
        }
        // Set before the thread starts so its loop runs; ACTION_MOVE, hideView and removeRootView
        // set it false to stop the slide.
        isMoving = true;

        // The runnable is built once and reused, but every call starts a new thread; a drag ends
        // the earlier one first, since all of them share isMoving and step.
        if (moveRunnable == null) {
            moveRunnable = new Runnable() {
                @Override
                public void run() {
                    while (isMoving) {
                        layoutParams.x += step;
                        // Reaching either bound clamps x and ends the loop after this last update.
                        if (layoutParams.x <= 0) {
                            layoutParams.x = 0;
                            isMoving = false;
                        } else if (layoutParams.x >= screenWidth) {
                            layoutParams.x = screenWidth;
                            isMoving = false;
                        }
                        // Stops the thread once the view or window manager has been dropped.
                        if (rootView == null || windowManager == null) {
                            break;
                        }
                        // Window changes must happen on the UI thread, so each step is posted
                        // there. Steps are 10 ms apart.
                        UiThread.runOnUi(new UiRunnable() {
                            @Override
                            public void run() {
                                // hideView or removeRootView may have cleared these since.
                                if (rootView == null || windowManager == null) {
                                    return;
                                }
                                // Re-adds a detached view first, because updateViewLayout throws
                                // for a view the window manager does not hold.
                                if (!isRootAttached()) {
                                    windowManager.addView(rootView, layoutParams);
                                }
                                windowManager.updateViewLayout(rootView, layoutParams);
                            }
                        });
                        // Saved so initWindowView puts the ball back at its last spot when the
                        // window is rebuilt.
                        windowX = layoutParams.x;
                        windowY = layoutParams.y;

                        try {
                            Thread.sleep(10);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
        }
        new Thread(moveRunnable).start();
    }

    /**
     * 初始化
     */

    @SuppressLint("ClickableViewAccessibility")
    private void initWindowView() {
        //不允许重复添加
        if (windowManager != null) {
            return;
        }
        // Captured here, so the slide bound follows the screen width at the time the window was
        // built.
        screenWidth = DensityUtils.getScreenWidth(context);
        layoutParams = new WindowManager.LayoutParams();
        // Inside an Activity an application window is used; otherwise the overlay type depends on
        // SDK: TYPE_APPLICATION_OVERLAY from O, TYPE_PHONE on N, TYPE_TOAST from KitKat to M,
        // TYPE_PHONE below.
        if (context instanceof Activity) {
            windowManager = (((Activity) context).getWindowManager());
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int sdk_int = Build.VERSION.SDK_INT;
            if (sdk_int >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (sdk_int >= Build.VERSION_CODES.N) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else if (sdk_int >= Build.VERSION_CODES.KITKAT) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;//不允许获得焦点
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // With no saved position the ball starts at the left edge two thirds down, e.g. y 1600 on
        // a 2400 px tall screen.
        layoutParams.x = Math.max(windowX, 0);
        layoutParams.y = windowY > 0 ? windowY : DensityUtils.getScreenHeight(context) * 2 / 3;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Measuring with unspecified specs fills getMeasuredWidth and getMeasuredHeight before the
        // first touch, which the touch listener needs to centre the ball on the finger.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // A failed addView clears windowManager, so a later showView tries again; the listeners
        // below are still attached.
        try {
            Log.e("DpRewardView", "initView addView mRootLay mContext = " + context);
            windowManager.addView(rootView, layoutParams);
        } catch (Exception e) {
            windowManager = null;
            e.printStackTrace();
            Log.e("DpRewardView", "initView addView Exception  e = " + e.getMessage());
        }
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getRawX();
                float y = event.getRawY();
                // Centres the ball under the finger and lifts it 25 px: raw (500, 1000) with a 120
                // x 120 ball gives x 440, y 915. Computed for every action but applied only on
                // moves past the threshold.
                layoutParams.x = (int) event.getRawX() - (rootView.getMeasuredWidth() / 2);
                layoutParams.y = (int) event.getRawY() - (rootView.getMeasuredHeight() / 2) - 25;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = x;
                        lastY = y;
                        downX = x;
                        downY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 如果移动量大于20才移动
                        lastX = x;
                        lastY = y;
                        // A 20 px slop from the down point on either axis separates a drag from a
                        // tap.
                        if (Math.abs(lastX - downX) > 20 || Math.abs(lastY - downY) > 20) {
                            // A slide still running stops, so the finger alone moves the ball.
                            isMoving = false;
                            //先按照中心点作为坐标系统
                            if (!isRootAttached()) {
                                windowManager.addView(rootView, layoutParams);
                            }
                            windowManager.updateViewLayout(rootView, layoutParams);
                        }

                        break;

                    case MotionEvent.ACTION_UP: //手指抬起后，如果不是移动，就认定为是点击
                        // Under 20 px on both axes counts as a tap; nothing is done here, and
                        // returning false lets the view's own handling fire onClick.
                        if (Math.abs(lastX - downX) < 20 && Math.abs(lastY - downY) < 20) {

                        } else {
                            // Slides from the release x, so the half of the screen holding the
                            // finger picks the side.
                            animateToEdge((int) x);
                            // A drag is no tap: the view's own handling sees a cancel, so no click.
                            event.setAction(MotionEvent.ACTION_CANCEL);
                        }

                        break;

                    default:
                        break;
                }
                // False keeps the view's own touch handling, which is what turns a tap into
                // onClick.
                return false;
            }
        });
        rootView.setOnClickListener(this);
        // If the task was already done before the window was rebuilt, for example after switching
        // activity, the reward animation and guide play again.
        if (isTaskDone) {
            showRewardAnimation();
            showGuide();
        }
    }

    //显示广告
    private void showTaskAd() {
        // Needs a live host and an Activity context; otherwise no ad is requested.
        if (isActivityGone()) {
            return;
        }
        if (context instanceof Activity) {
            TaskAdPresenter.getInstance((Activity) context).showAd((Activity) context, 1050);
        }
    }

    //显示广告
    private void showInterFull() {
        if (isActivityGone()) {
            return;
        }
        if (context instanceof Activity) {
            InterFullSinglePresenter.Companion.getInstance((Activity) context).showAd(1069, (Activity) context);
        }
    }

    @Override
    public void onClick(View v) {
        LogUtils.d("DpRewardView", "isTaskDone = " + isTaskDone + " isTodayDone = " + isTodayDone);
        // The today-done check comes first, so a finished day toasts even while isTaskDone is
        // true; taps before the task is done are ignored.
        if (isTodayDone) {
            ToastUtils.showToast("今天的奖励任务已完成！");
            return;
        }

        if (!isTaskDone) {
            return;
        }

        // The callback decides what a tap does; the analytics event fires only for taps that reach
        // this point.
        if (callback != null) {
            callback.onTaskClick();
        }
        Analytics.getInstance().onEvent(App.context, "vediopg_circle_click");
    }

    /**
     * Unlike hideView this also drops rootView, so the ball can only come back after onCreate
     * inflates it again.
     */
    public void removeRootView() {
        isMoving = false;
        if (windowManager != null && rootView != null) {
            windowManager.removeViewImmediate(rootView);
            rootView = null;
            windowManager = null;
        }
    }

    /**
     * The orientation listener and rotation animator are stopped before removal since both act on
     * rootView; errors from removal are swallowed.
     */
    public void onDestroy() {
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        try {
            removeRootView();
            LogUtils.d("DpRewardView", "onDestroy removeView mRootLay ");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setCallback(DpTaskCallback callback) {
        this.callback = callback;
    }

    /**
     * Nothing is shown without a live host or a network connection. The dialog fragment is kept
     * and reused, shown only when not already showing, and its listener is replaced on each call.
     */
    public void showRewardDialog(String gold) {
        if (isActivityGone()) {
            return;
        }
        //没网的情况下不弹出弹窗
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        if (rewardDialog == null) {
            rewardDialog = DpRewardDialogFragment.newInstance();
            rewardDialog.show(activity.getSupportFragmentManager(), "RewardDialog", gold);
        } else {
            if (!rewardDialog.isShowing()) {
                rewardDialog.show(activity.getSupportFragmentManager(), "RewardDialog", gold);
            }
        }
        rewardDialog.setRewardListener(new RewardDialogListener() {
            @Override
            public void onNormalReward() {
                rewardCount = 0;
                showTaskAd();
                Analytics.getInstance().onEvent(App.context, "spzqjl_normal_click");
            }


            @Override
            public void onDoubleReward() {
                rewardCount = 0;
                showDoubleRewardAd();
                Analytics.getInstance().onEvent(App.context, "spzqjl_double_click");
            }

            @Override
            public void onRewardDone() {
                // reset clears the animations and progress, updateMaxProgress then applies the
                // current target, and the callback is told last.
                reset();
                rewardCount++;
                // The extra interstitial is shown only when that switch is on.
                if (SwitchUtils.INSTANCE.isEnabled("sspgbhbcp")) {
                    showInterFull();
                }
                updateMaxProgress();
                if (callback != null) {
                    callback.onRewardDone();
                }
            }
        });
    }

    /**
     * Keeps rootView so initWindowView can add it again; clearing windowManager is what lets
     * initWindowView's guard pass.
     */
    public void hideView() {
        try {
            Log.e("DpRewardView", "hideView  mWindowManager = " + windowManager + " mRootView = " + rootView);
            isMoving = false;
            if (windowManager != null && rootView != null) {
                windowManager.removeViewImmediate(rootView);
                windowManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DpRewardView", "hideView Exception = " + e.getMessage());
        }
    }

    /**
     * Undoes onTaskDone: progress back to zero, both animations stopped and hidden, red packet
     * shown and padding removed.
     */
    public void reset() {
        isTaskDone = false;
        if (redPacketImage != null) {
            redPacketImage.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
        if (rewardAnimationView != null) {
            rewardAnimationView.setVisibility(View.GONE);
            rewardAnimationView.loop(false);
            rewardAnimationView.pauseAnimation();
        }
        if (guideAnimationView != null) {
            goldLayout.setPadding(0, 0, 0, 0);
            guideAnimationView.setVisibility(View.GONE);
            guideAnimationView.loop(false);
            guideAnimationView.pauseAnimation();
        }
    }

    /**
     * Builds the ball with the constructor's context and adds its window; without a context
     * nothing is created.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (context == null) {
            return;
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.game_add_gold_view, null);
        redPacketImage = rootView.findViewById(R.id.red_packet_img);
        rewardAnimationView = rootView.findViewById(R.id.animation_view);
        guideAnimationView = rootView.findViewById(R.id.animation_guide);
        goldLayout = rootView.findViewById(R.id.games_add_gold_view);
        progressBar = rootView.findViewById(R.id.progressbar);
        padding = DensityUtils.dp2px(context, 4);
        // The target is set before the bar gets its listener, so completion is judged against the
        // configured count.
        updateMaxProgress();
        progressBar.setRewardListener(this);

        isTaskDone = false;
        initWindowView();
        orientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {

            @Override
            public void onOrientationChanged(int orientation) {
                // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, treated as upright.
                if (orientation == -1) {
                    orientation = 0;
                }
                int tempOrientation = 0;
                // Bands around each quarter: 100 gives 90, 200 gives 180, 300 gives 270, while 30
                // or 330 give 0; the exact values 45, 135, 225 and 315 also fall through to 0.
                if (orientation <= 315 && orientation >= 45) {
                    if (orientation > 45 && orientation < 135) {
                        tempOrientation = 90;
                    } else if (orientation > 135 && orientation < 225) {
                        tempOrientation = 180;
                    } else if (orientation > 225 && orientation < 315) {
                        tempOrientation = 270;
                    }
                }
                rotateTo(tempOrientation);
            }
        };

        // The listener is enabled only when the sensor can report orientation.
        if (orientationListener.canDetectOrientation()) {
            LogUtils.i("DpRewardView", "canDetectOrientation");
            orientationListener.enable();
        } else {
            LogUtils.i("DpRewardView", "Cannot detect orientation");
            orientationListener.disable();
        }
    }

    public void checkWithdrawTask(DailyTaskResultBean.Result result) {
        if (result == null)
            return;
        // Toasts once the task's finish count is above zero and equals its needed count while
        // is_tx is false.
        DailyTaskResultBean.Result.Task withdrawTask = result.getZqrwtx();
        if (withdrawTask != null) {
            int finishNum = withdrawTask.getFinish_num();
            if (finishNum > 0 && finishNum == withdrawTask.getNeed_num() && !withdrawTask.is_tx()) {
                ToastHelper.show("恭喜完成提现任务！\n返回每日任务可领取提现奖励", false, true);
            }
        }
    }

    public void onFetchSuccess(DpRewardData result, String token) {
        if (isActivityGone()) {
            return;
        }
        if (result != null) {
            // The server's count is written to AdConfig and then read back by updateMaxProgress,
            // e.g. 5 gives a target of 30.
            presenter.onDataLoaded();
            gold = result.getGold();
            money = result.getRedAmount();
            isTaskDone = false;
            SpHelper.put("KEY_VIDEO_RED_JIANG_LI_FINISH", true);
            int redNeedNewsNum = result.getRedNeedNewsNum();
            AdConfig.INSTANCE.setRed_need_news_num(redNeedNewsNum);
            //修改最大的进度值
            updateMaxProgress();

            //如果当前视频任务以完成，移除自己
            if (result.isFinish()) {
                isTaskDone = true;
                isTodayDone = true;
                ToastUtils.showToast("今天的奖励任务已完成！");
                removeRootView();
            } else {
                isTodayDone = false;
            }
            Log.e("DpRewardView", "onFetchSuccess money = " + money + " gold = " + gold + " isTodayDone = " + isTodayDone + " data.getRedNeedNewsNum() = " + redNeedNewsNum);
        }
    }

    public void showView(FragmentActivity activity) {
        Log.d("DpRewardView", "showView isTodayDone = " + isTodayDone + " activity = " + activity + " mPreActivity = " + this.activity);
        if (isTodayDone) {
            return;
        }
        try {
            //只在两个不相同的Activity中切换时，重新创建新WindowManager才有意义
            if (!activity.equals(this.activity)) {
                hideView();
                this.activity = activity;
                // The context is swapped too, so initWindowView takes the new activity's window
                // manager.
                this.context = activity;
            }
            // Exceptions such as a null activity or a missing rootView are caught and only
            // printed.
            initWindowView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTaskDone() {
        LogUtils.d("DpRewardView", " isTaskDone = " + isTaskDone);
        // Called by the progress bar when it fills; the ball then stays in its reward state until
        // reset.
        isTaskDone = true;
        showRewardAnimation();
        showGuide();
    }

    public void onFetchFail(String message) {
        if (isActivityGone()) {
            return;
        }
        // "done" hides the ball but keeps its window, marks the task done and stores today's date;
        // isTodayDone is not set here, so showView still goes on.
        if ("done".equals(message)) {
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
            }
            isTaskDone = true;
            SpHelper.put("KEY_DP_REWARD", AdUtils.getDate());
            ToastUtils.showToast("今天的奖励任务已完成！");
        }
        Log.e("DpRewardView", "onFetchFail " + message);
    }
}
