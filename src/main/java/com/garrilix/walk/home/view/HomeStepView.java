/*
 * Builds and drives a scrolling home feed inside a host Activity: onCreate registers for EventBus
 * events, inflates the layout, wires a MultiTypeAdapter whose binder is picked by each item's
 * class, and asks the presenter for data. The presenter's results arrive in showHomeData, which
 * expects a HomeMainUserInfo header at index 0, copies the items into dataList and starts up to
 * three countdown Timers. Each timer ticks every 1100 ms on its own thread but hops to the UI
 * thread through UiThread.runOnUi before it decrements fields of objects in dataList and refreshes
 * their rows, so the list, adapter and timers share one set of objects. Load failures set
 * needRefresh so the next onResume retries, and onDestroy unregisters from EventBus and cancels
 * the timers.
 */
package com.garrilix.walk.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.app.App;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.walk.ATMTaskInfo;
import com.garrilix.common.bean.walk.FlowRewardBean;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeLotteryTask;
import com.garrilix.common.bean.walk.HomeMainUserDataBean;
import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.HomeSingleImageTask;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;
import com.garrilix.common.bean.walk.HomeToolImageTask;
import com.garrilix.common.bean.walk.HomeUpdateFloatViewEvent;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.bean.walk.TabConfigEvent;
import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.common.event.SignEvent;
import com.garrilix.common.event.LimitSqhbEvent;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.presenter.HomeStepPresenter;
import com.garrilix.walk.home.view.binder.HomeTaskItemViewBinder;
import com.garrilix.walk.home.view.binder.HomeMeDividerViewBinder;
import com.garrilix.walk.home.view.binder.HomeLotteryBinder;
import com.garrilix.walk.home.view.binder.HomeImageBinder;
import com.garrilix.walk.home.view.binder.HomeToolImageBinder;
import com.garrilix.walk.home.view.binder.AtmTaskBinder;
import com.garrilix.walk.home.view.binder.HomeSingleImageBinder;
import com.garrilix.walk.home.view.binder.HomeVideoBinder;
import com.garrilix.walk.home.view.binder.TaskCategoryTitleBinder;
import com.garrilix.walk.home.view.binder.MainFlowTopItemViewBinder;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.widget.FloatingWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.HomeContract;
import unnamed.HomeStepCallback;
import unnamed.HomeHeaderListener;
import unnamed.UiHandler;
import unnamed.UiRunnable;
import unnamed.UiThread;
import unnamed.GoldParser;
import unnamed.LogUtils;
import unnamed.SpHelper;

/**
 * Serves as the presenter's view (HomeContract), the pull-to-refresh listener and the header
 * binder's listener, and forwards most user actions to HomeStepCallback instead of handling them
 * itself.
 */
public class HomeStepView implements UiHandler.Callback, PullRefreshLayout.OnRefreshListener, HomeContract, HomeHeaderListener {

    private HomeStepPresenter presenter;
    private HomeStepCallback callback;
    private String tag = "HomeStepView";
    private final Activity activity;
    private RelativeLayout rootView;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    /**
     * Created with this object as its callback; onDestroy clears its pending callbacks and
     * messages.
     */
    private final UiHandler handler = new UiHandler(this);
    /**
     * Handed to the adapter by setItems, and read and mutated by all three countdown timers, so it
     * is refilled in place rather than replaced.
     */
    private List<Object> dataList = new ArrayList<>();
    private TextView emptyView;
    private ProgressBar loadingBar;
    private PullRefreshLayout refreshLayout;
    private Timer pollTimer;
    private Timer videoTimer;

    private LinearLayout redEnvelopeLayout;
    private XLinearLayoutManager layoutManager;
    /**
     * Once true, startVideoCountdown returns at once, so repeated loads never stack a second video
     * timer.
     */
    private boolean countdownStarted;
    /**
     * Set by onLoadFailed and cleared by showHomeData or onResume; while set, the next onResume
     * triggers one reload.
     */
    private boolean needRefresh;
    /**
     * Header item from the last showHomeData whose first item was a HomeMainUserInfo; it stays
     * null until then and may hold null data.
     */
    private HomeMainUserInfo userInfo;
    private FloatingWidget floatingWidget;

    private Timer stepTimer;
    private boolean stepCountdownStarted;
    private Timer taskTimer;
    private boolean taskCountdownStarted;

    /**
     * Only stores its collaborators; no views exist until onCreate inflates them.
     */
    public HomeStepView(Activity activity, HomeStepPresenter presenter, HomeStepCallback callback) {
        this.activity = activity;
        this.presenter = presenter;
        this.callback = callback;
    }

    /**
     * Acts only while HomeActivity.homeState is 0, a value onLoadFailed writes; it then calls
     * onSignTask with null.
     */
    private void reloadIfIdle() {
        if (HomeActivity.homeState != 0) {
            return;
        }
        onSignTask(null);
    }

    @Override
    public void onSignTask(HomeSignTask homeSignTask) {

    }

    /**
     * The type argument is not read; the gold amount is passed on as text, so a gold of 150
     * becomes "150".
     */
    @Override
    public void onGoldReceived(GoldBean goldBean, String type) {
        if (callback != null && goldBean != null) {
            callback.updateGold("" + goldBean.getGold());
        }
    }


    /**
     * Null-guarded because load callbacks can reach this before onCreate has found the views.
     */
    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after rootView is inflated, since every view lookup goes through it; each item
     * class added to dataList needs a binder registered here.
     */
    private void initViews() {
        adapter = new MultiTypeAdapter();
        // The header binder gets this object as its listener, so header taps arrive at
        // onHelpClick, onTaskClick and onAutoRefresh.
        adapter.register(HomeMainUserInfo.class, new MainFlowTopItemViewBinder(this));
        adapter.register(HomeLotteryTask.class, new HomeLotteryBinder());
        adapter.register(HomeSingleImageTask.class, new HomeSingleImageBinder());
        adapter.register(HomeImageTask.class, new HomeImageBinder());
        // The tool image binder gets a method reference, so its taps reach onToolImageClick and
        // then the callback.
        adapter.register(HomeToolImageTask.class, new HomeToolImageBinder(this::onToolImageClick));
        adapter.register(HomeMeDivider.class, new HomeMeDividerViewBinder());
        adapter.register(HomeTaskCategoryTitle.class, new TaskCategoryTitleBinder());
        adapter.register(VideoTaskInfo.class, new HomeVideoBinder());
        adapter.register(ATMTaskInfo.class, new AtmTaskBinder());
        adapter.register(HomeTask.DataBean.ListBean.class, new HomeTaskItemViewBinder(LimitSqhbEvent.TYPE_HOME, 0));
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        loadingBar = rootView.findViewById(R.id.loading_bar);
        refreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        redEnvelopeLayout = rootView.findViewById(R.id.animationLay);
        layoutManager = new XLinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the notifyItemChanged calls each countdown makes every 1100 ms
        // redraw rows without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // Repeated taps pass only when ClickUtils.canClick allows them. A tap reloads
        // without showing the loading bar.
        emptyView.setOnClickListener(view -> {
            if (ClickUtils.canClick()) {
                refreshData();
            }
        });
        // A pull gesture calls onRefresh; the spinner is cleared later by showHomeData or
        // onLoadFailed.
        refreshLayout.setOnRefreshListener(this);
        floatingWidget = rootView.findViewById(R.id.floatingWidget);
        floatingWidget.setOnClickListener(view -> {
            if (callback != null) {
                callback.onFloatingWidgetClick();
            }
        });

        // showHomeData shows or hides this layout from the header data; a tap opens
        // CashRedEnvelopeActivity.
        redEnvelopeLayout.setOnClickListener(view -> {

            if (activity == null) {
                return;
            }
            Intent intent = new Intent(activity, CashRedEnvelopeActivity.class);
            activity.startActivity(intent);

        });
    }

    /**
     * Uses load mode 2, as refreshData does; only the pull-to-refresh path asks for mode 1.
     */
    private void requestHomeData() {
        if (presenter == null) return;
        presenter.loadData(2);
    }

    /**
     * Reports true for a null, finishing or destroyed activity, so the floating widget is not
     * attached to a window that is going away.
     */
    private boolean isActivityGone() {
        if (activity == null) {
            return true;
        }
        if (activity instanceof Activity) {
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (activity == null || handler == null) {
            return;
        }
    }

    /**
     * The event only serves as a trigger: gold is read again from SharedPreferences under
     * KEY_USER_GOLD, with "0" as the default, and written into the header, which must be item 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldUpdateEvent(GoldUpdateEvent event) {
        if (event == null || dataList == null || dataList.isEmpty()) {
            return;
        }
        Object object = dataList.get(0);
        if (object instanceof HomeMainUserInfo) {
            HomeMainUserInfo homeMainUserInfo = (HomeMainUserInfo) object;
            HomeMainUserDataBean userDataBean = homeMainUserInfo.getData();
            if (userDataBean != null) {
                userDataBean.setGold(GoldParser.parse(SpHelper.getString("KEY_USER_GOLD", "0")));
                if (adapter != null) {
                    // Only row 0 is rebound, because the gold is shown in the header.
                    adapter.notifyItemChanged(0);
                }
            }
        }
    }

    /**
     * Posts TabConfigEvent before reloading, so tab settings are refreshed together with the feed;
     * with no presenter neither happens and the spinner keeps turning.
     */
    @Override
    public void onRefresh() {
        if (presenter == null) return;
        EventBus.getDefault().post(new TabConfigEvent());
        presenter.loadData(1);
    }

    public void stopFloatingWidget() {
        if (floatingWidget != null) {
            floatingWidget.stop();
        }
    }

    /**
     * Failed sign-ins are ignored; after a success, reloadIfIdle runs 200 ms later on rootView's
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignIn(SignEvent event) {
        if (event != null && event.isSuccess()) {
            rootView.postDelayed(() -> {
                reloadIfIdle();
            }, 200);
        }
    }

    /**
     * Order matters: initViews needs the inflated rootView, and requestHomeData needs the adapter
     * to exist before results return. With a null activity it returns early, so rootView stays
     * null and nothing is registered.
     */
    public void onCreate(Bundle savedInstance) {
        if (activity == null) {
            return;
        }
        EventBus.getDefault().register(this);
        // Inflated with a null parent, so the root view's own layout parameters are dropped; the
        // host attaches it through getRootView.
        rootView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.home_step_view, null);
        initViews();
        SpHelper.put("KEY_TO_MAIN_ACTIVITY", 1);
        ClickUtils.resetClickTime();
        requestHomeData();
    }


    /**
     * Called with the presenter's result on the UI thread, since it touches views. An empty result
     * shows the empty view only when nothing is displayed yet, so an older list stays visible.
     */
    public void showHomeData(List<Object> items) {
        hideLoading();
        needRefresh = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            if (items == null || items.isEmpty()) {
                if (adapter.getItems().isEmpty()) {
                    showEmptyView();
                }
            } else {
                // The header at index 0 gates everything below: without it, or with null header
                // data, the empty view is shown and dataList keeps its old items.
                if (items.get(0) != null && items.get(0) instanceof HomeMainUserInfo) {
                    userInfo = (HomeMainUserInfo) items.get(0);
                    HomeMainUserDataBean userDataBean = userInfo.getData();
                    // Returns before HomeUpdateFloatViewEvent is posted, unlike the no-header
                    // case, which still posts it.
                    if (userDataBean == null) {
                        showEmptyView();
                        return;
                    }
                    // An empty pfhbIcon stops the widget; otherwise it is reinitialised, its image
                    // is loaded by Glide with the app context and home_icon_piao as the error
                    // image, and it is attached to the activity and started.
                    if (floatingWidget != null && !isActivityGone()) {
                        String floatUrl = userDataBean.getPfhbIcon();
                        LogUtils.d(tag, "floatUrl = " + floatUrl);
                        if (TextUtils.isEmpty(floatUrl)) {
                            floatingWidget.stop();
                            LogUtils.d(tag, "floatingWidget stop ");
                        } else {
                            floatingWidget.init();
                            Glide.with(App.instance).load(floatUrl).error(R.mipmap.home_icon_piao).into(floatingWidget);
                            floatingWidget.attach(activity);
                            floatingWidget.setMode(View.GONE);
                            floatingWidget.start();
                            LogUtils.d(tag, "floatingWidget start ");
                        }
                    }


                    // Index 0 is the header, so scanning starts at 1. Only the first VideoTaskInfo
                    // is checked: for example, with remain_time 5 the video timer starts, but with
                    // 1 it does not, and later video items are never looked at.
                    for (int i = 1; i < items.size(); i++) {
                        Object obj = items.get(i);
                        if (obj instanceof VideoTaskInfo) {
                            VideoTaskInfo videoTaskInfo = (VideoTaskInfo) obj;
                            if (videoTaskInfo.getData() != null && videoTaskInfo.getData().getRemain_time() > 1) {
                                startVideoCountdown();
                            }
                            break;
                        }
                    }
                    // Unlike the video loop, this one scans past tasks whose countdown is 1 or
                    // less and stops at the first task above 1.
                    for (int i = 1; i < items.size(); i++) {
                        Object obj = items.get(i);
                        if (obj instanceof HomeTask.DataBean.ListBean) {
                            HomeTask.DataBean.ListBean task = (HomeTask.DataBean.ListBean) obj;
                            if (task.getCountdown() > 1) {
                                startTaskCountdown();
                                break;
                            }
                        }
                    }


                    // The layout is hidden once isBaiYuanFinish is true and shown again otherwise,
                    // on every load.
                    if (redEnvelopeLayout != null) {
                        if (userDataBean.isBaiYuanFinish()) {
                            redEnvelopeLayout.setVisibility(View.GONE);
                        } else {
                            redEnvelopeLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    hideEmptyView();
                    // Cleared and refilled rather than replaced, so the adapter and the running
                    // timers keep pointing at the same list.
                    dataList.clear();
                    dataList.addAll(items);
                    adapter.setItems(dataList);
                    adapter.notifyDataSetChanged();
                    // The step timer starts only after the new items are in dataList, and only
                    // when yundongRedTime is above 1.
                    if (userInfo != null && userInfo.getData() != null && (userInfo.getData().getYundongRedTime()) > 1) {
                        startStepCountdown();
                    }

                } else {
                    showEmptyView();
                }

                // Posted for any non-empty result, including one whose first item is not a header.
                EventBus.getDefault().post(new HomeUpdateFloatViewEvent());
            }
        }
    }

    /**
     * flowRewardBean is dereferenced without a check, so callers must pass a non-null bean; false
     * marks this as a non-sign reward.
     */
    public void onFlowReward(FlowRewardBean flowRewardBean) {
        if (callback != null) {
            callback.onFlowGold(flowRewardBean.getGold(), false);
        }
    }

    /**
     * The flag is cleared before the request, so a second resume while the request is pending does
     * not fire a second load.
     */
    public void onResume() {
        if (needRefresh) {
            needRefresh = false;
            requestHomeData();
        }
    }


    public void onRetry() {
        if (callback != null) {
            callback.requestRetry();
        }
    }

    /**
     * Same path as onFlowReward but with true, which marks the gold as a sign-in reward;
     * signRewardBean must be non-null.
     */
    public void onSignReward(SignRewardBean signRewardBean) {

        LogUtils.i("NewUserToAds ", "---签到获得奖励，金币弹窗---");
        if (callback != null) {
            callback.onFlowGold(signRewardBean.getGold(), true);
        }
    }


    /**
     * Timer has no initial delay and a 1100 ms period. Each tick lowers remain_time by 1 for every
     * VideoTaskInfo above 0 and rebinds that row; for example, 3 becomes 2, 1, 0 over three ticks
     * and then stays at 0 while the timer keeps running.
     */
    public void startVideoCountdown() {
        if (countdownStarted) return;
        LogUtils.i(tag, "countdown== startTime");
        countdownStarted = true;
        videoTimer = new Timer();
        videoTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer thread never touches the list itself; all reads and writes of dataList
                // and the adapter happen on the UI thread, which is where showHomeData replaces
                // the items.
                UiThread.runOnUi(new UiRunnable() {
                    @Override
                    public void run() {
                        if (adapter == null || dataList == null || dataList.isEmpty()) return;
                        for (int i = 0; i < dataList.size(); i++) {
                            Object obj = dataList.get(i);
                            if (obj != null && obj instanceof VideoTaskInfo && ((VideoTaskInfo) obj).getData() != null) {
                                VideoTaskInfo videoTaskInfo = (VideoTaskInfo) obj;
                                int remainTime = videoTaskInfo.getData().getRemain_time();
                                if (remainTime > 0) {
                                    remainTime = remainTime - 1;
                                    videoTaskInfo.getData().setRemain_time(remainTime);
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1100);
    }

    @Override
    public void onError(String errMsg) {
        LogUtils.d(tag, "errMsg = " + errMsg);
    }

    /** 如何赚钱: the help page the header's data names, as the charge home opens it. */
    @Override
    public void onHelpClick() {
        // userInfo and its data are read without null checks, so this relies on a header having
        // loaded with non-null data first.
        String url = userInfo.getData().getRhzq_url();
        if (!TextUtils.isEmpty(url)) {
            // Only a non-empty URL opens the page; it passes the URL and title with both flags
            // false.
            Intent intent = new Intent(activity, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Url", url);
            bundle.putString("Task", "H5");
            bundle.putString("Title", "如何赚钱");
            bundle.putBoolean("isShowClose", false);
            bundle.putBoolean("isShow", false);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onTaskClick(MainHeaderTaskBean mainHeaderTaskBean) {
        if (callback != null) {
            callback.onTaskClick(mainHeaderTaskBean);
        }
    }

    /**
     * Cancels and purges, then drops the reference, so a second call does nothing.
     */
    public void stopPollTimer() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
            pollTimer = null;
        }
    }

    /**
     * Same cancel, purge and clear pattern as stopPollTimer; a second call does nothing.
     */
    public void stopTaskTimer() {
        if (taskTimer != null) {
            taskTimer.cancel();
            taskTimer.purge();
            taskTimer = null;
        }
    }

    /**
     * Hides both the loading bar and empty view before asking for mode 2, so a tap on the empty
     * view clears it at once while the request runs.
     */
    public void refreshData() {
        hideLoading();
        hideEmptyView();
        if (presenter == null) return;
        presenter.loadData(2);
    }

    public void stopVideoTimer() {
        if (videoTimer != null) {
            videoTimer.cancel();
            videoTimer.purge();
            videoTimer = null;
        }
    }

    /**
     * Null until showHomeData has seen a header item.
     */
    public HomeMainUserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Keeps a previously shown list on screen and shows the empty view only when the adapter holds
     * nothing. needRefresh makes the next onResume retry, and homeState goes back to 0, the value
     * reloadIfIdle requires.
     */
    public void onLoadFailed(String errMsg) {
        LogUtils.i(tag, errMsg);
        needRefresh = true;
        hideLoading();
        HomeActivity.homeState = 0;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            if (adapter.getItems() == null || adapter.getItems().isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        }
    }

    /**
     * Undoes onCreate: pending handler work is dropped, the EventBus subscription is removed so no
     * events reach a dead view, and every Timer is cancelled so no more ticks post to the UI
     * thread.
     */
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        stopVideoTimer();
        stopStepTimer();
        stopPollTimer();
        stopTaskTimer();
    }

    public void onToolImageClick() {
        if (callback != null) {
            callback.onToolImageClick();
        }
    }

    /**
     * Null until onCreate has run with a non-null activity.
     */
    public View getRootView() {
        return rootView;
    }

    public void onPause() {

    }

    public void onWindowFocus() {

    }

    public void onTabSelected() {

    }

    public void onTabUnselected() {

    }

    public void onHide() {

    }

    /**
     * Replaces the header's task list and rebinds row 0; the adapter is used without a check, so
     * this needs onCreate to have run. The step timer starts at the first task whose times is
     * above 1.
     */
    public void onHeaderTasks(List<MainHeaderTaskBean> headerTaskList) {
        if (headerTaskList == null || userInfo == null) {
            return;
        }
        userInfo.setTaskBeanList(headerTaskList);
        adapter.notifyItemChanged(0);
        for (int i = 0; i < headerTaskList.size(); i++) {
            MainHeaderTaskBean headerTaskBean = headerTaskList.get(i);
            if (headerTaskBean != null && headerTaskBean.getTimes() > 1) {
                startStepCountdown();
                return;
            }
        }
    }


    /**
     * Cancels and purges the step timer, then clears the field, so a second call does nothing.
     */
    public void stopStepTimer() {
        if (stepTimer != null) {
            stepTimer.cancel();
            stepTimer.purge();
            stepTimer = null;
        }
    }

    /**
     * Same schedule as the video countdown, applied to the countdown of every
     * HomeTask.DataBean.ListBean; values above 0 drop by 1 per tick down to 0, for example 2
     * becomes 1, then 0.
     */
    public void startTaskCountdown() {
        if (taskCountdownStarted) return;
        LogUtils.i(tag, "startTaskTime == startTime");
        taskCountdownStarted = true;
        taskTimer = new Timer();
        taskTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                UiThread.runOnUi(new UiRunnable() {
                    @Override
                    public void run() {
                        if (adapter == null || dataList == null || dataList.isEmpty()) return;
                        for (int i = 0; i < dataList.size(); i++) {
                            Object obj = dataList.get(i);
                            if (obj != null && obj instanceof HomeTask.DataBean.ListBean) {
                                HomeTask.DataBean.ListBean task = (HomeTask.DataBean.ListBean) obj;
                                int remainTime = task.getCountdown();
                                if (remainTime > 0) {
                                    remainTime = remainTime - 1;
                                    task.setCountdown(remainTime);
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1100);
    }

    /**
     * Unlike the other countdowns, this one only lowers values above 1, so header task times and
     * yundongRedTime stop at 1: for example, 3 becomes 2, then 1, and then stays there.
     */
    public void startStepCountdown() {
        if (stepCountdownStarted) return;
        LogUtils.i(tag, "countdown== startStepTime");
        stepCountdownStarted = true;
        stepTimer = new Timer();
        stepTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                UiThread.runOnUi(new UiRunnable() {
                    @Override
                    public void run() {
                        if (adapter == null || dataList == null || dataList.isEmpty()) return;
                        // the changed flag carries over to later items once set
                        boolean handled = false;
                        for (int i = 0; i < dataList.size(); i++) {
                            Object obj = dataList.get(i);
                            if (obj != null && obj instanceof HomeMainUserInfo) {
                                HomeMainUserInfo mainUserInfo = (HomeMainUserInfo) obj;
                                List<MainHeaderTaskBean> taskList = mainUserInfo.getTaskBeanList();
                                if (taskList != null) {
                                    for (int j = 0; j < taskList.size(); j++) {
                                        MainHeaderTaskBean taskBean = taskList.get(j);
                                        if (taskBean != null) {
                                            int times = taskBean.getTimes();
                                            if (times > 1) {
                                                taskBean.setTimes(times - 1);
                                                handled = true;
                                            }
                                        }
                                    }
                                }
                                if (mainUserInfo.getData() != null && mainUserInfo.getData().getYundongRedTime() > 1) {
                                    int time = mainUserInfo.getData().getYundongRedTime();
                                    if (time > 1) {
                                        mainUserInfo.getData().setYundongRedTime(time - 1);
                                        handled = true;
                                    }
                                }

                                // Only the header row is rebound, and only when one of its values
                                // changed on this tick.
                                if (handled) {
                                    adapter.notifyItemChanged(i);
                                }

                            }
                        }
                    }
                });
            }
        }, 0, 1100);
    }

    /**
     * Forwarded unchanged to the callback, which decides how the automatic refresh is done.
     */
    @Override
    public void onAutoRefresh() {
        if (callback != null) {
            callback.onAutoRefresh();
        }
    }
}
