/*
 * Builds and runs a home screen list with floating icons and timers. onCreate registers with
 * EventBus, inflates rootLayout and calls initView, which gives each item class its own binder in
 * a MultiTypeAdapter and wires the RecyclerView, the empty view, pull-to-refresh and the floating
 * icons. The presenter's loads end in showUserInfo or onLoadFailed. showUserInfo copies the items
 * into dataList, sets up the icons and starts countdown timers; each tick edits items in dataList
 * in place and notifies their rows. User actions and rewards go out to HomeStepCallback.
 * unregisterEvents reverses the EventBus registration and cancels all three timers.
 */
package com.garrilix.walk.home.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garrilix.common.app.App
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeShowListTitleEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.TabConfigEvent
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.event.RtaTargetEvent
import com.garrilix.common.event.LimitSqhbEvent
import com.garrilix.common.utils.AppInstallUtils
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.widget.PullRefreshLayout
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.garrilix.walk.dialog.TargetWithdrawDialog
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import com.garrilix.walk.home.view.binder.MainChargeItemViewBinder
import com.garrilix.walk.home.view.binder.NewHomeSingleTaskBinder
import com.garrilix.walk.home.view.binder.HomeMeDividerViewBinder
import com.garrilix.walk.home.view.binder.HomeLotteryBinder
import com.garrilix.walk.home.view.binder.HomeImageBinder
import com.garrilix.walk.home.view.binder.HomeToolImageBinder
import com.garrilix.walk.home.view.binder.HomeTaskItemViewBinder
import com.garrilix.walk.home.view.binder.AtmTaskBinder
import com.garrilix.walk.home.view.binder.HomeSingleImageBinder
import com.garrilix.walk.home.view.binder.HomeVideoBinder
import com.garrilix.walk.home.view.binder.NewHomeDoubleBinder
import com.garrilix.walk.home.view.binder.TaskCategoryTitleBinder
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.utils.TimerHelper
import com.garrilix.walk.widget.FloatingWidget

import com.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.HomeContract
import unnamed.HomeStepCallback
import unnamed.HomeHeaderListener
import unnamed.LogUtils
import unnamed.SpHelper
import unnamed.GoldParser
import unnamed.AdConfig
import unnamed.Analytics
import unnamed.onSingleClickListener

/**
 * Acts as the presenter-facing view and the header's listener. Several overrides do nothing but
 * forward to the callback: onTaskClick, onRetry and onGoldReceived, which passes the gold as a
 * string.
 */
class NewHomeStepView(
    private val activity: Activity,
    private val presenter: NewHomeStepPresenter,
    private val listener: HomeStepCallback
) : HomeContract, HomeHeaderListener, PullRefreshLayout.OnRefreshListener
    , View.OnTouchListener {

    // Stays null until onCreate inflates it. Every findViewById in initView goes through it, so
    // initView finds no views if it runs before the inflate.
    private var rootLayout: RelativeLayout? = null
    private var layoutManager: XLinearLayoutManager? = null
    private var refreshLayout: PullRefreshLayout? = null
    private var adapter: MultiTypeAdapter? = null
    // onLoadFailed sets this flag. showUserInfo and resetLoading clear it.
    private var hasLoadError: Boolean = false
    private var emptyView: TextView? = null
    private var progressBar: ProgressBar? = null
    private val logTag = "HomeStepView"

    private var userInfo: NewHomeMainUserInfo? = null
    // This is the same list object the adapter holds as items. The timers walk it and use each
    // index as an adapter position, so its order must match what is shown.
    private val dataList = mutableListOf<Any>()
    private var floatingWidget: FloatingWidget? = null

    private var thousandsFloatWidget: FloatingWidget? = null
    // The three timers are separate so each can be cancelled on its own. This one drives video
    // remain_time, taskCountdownTimer drives task countdowns, and hbCountdownTimer drives the
    // header times and yundong_red_time.
    private val countdownTimer = TimerHelper()

    private val taskCountdownTimer = TimerHelper()
    private val hbCountdownTimer = TimerHelper()

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        adapter = MultiTypeAdapter()
        adapter?.apply {
            register(
                NewHomeMainUserInfo::class.java, MainChargeItemViewBinder(
                    activity,
                    presenter,
                    this@NewHomeStepView
                )
            )
            register(HomeSingleImageTask::class.java, HomeSingleImageBinder())
            register(NewHomeSingleTask::class.java, NewHomeSingleTaskBinder())
            // NewHomeDoubleTask gets a binder only when the host is a FragmentActivity. Under any
            // other Activity that item class has nothing registered to draw it.
            if (activity is FragmentActivity) {
                register(
                    NewHomeDoubleTask::class.java,
                    NewHomeDoubleBinder(activity)
                )
            }
            register(HomeLotteryTask::class.java, HomeLotteryBinder())
            register(HomeImageTask::class.java, HomeImageBinder())
            register(HomeToolImageTask::class.java, HomeToolImageBinder {
                onToolImageClick()
            })
            register(HomeMeDivider::class.java, HomeMeDividerViewBinder())

            register(
                HomeTaskCategoryTitle::class.java,
                TaskCategoryTitleBinder()
            )
            register(VideoTaskInfo::class.java, HomeVideoBinder())
            register(ATMTaskInfo::class.java, AtmTaskBinder())
            register(
                HomeTask.DataBean.ListBean::class.java,
                HomeTaskItemViewBinder(LimitSqhbEvent.TYPE, 0)
            )
        }
        recyclerView = rootLayout?.findViewById(R.id.recycler_view)
        emptyView = rootLayout?.findViewById(R.id.empty_view)
        progressBar = rootLayout?.findViewById(R.id.loading_bar)
        refreshLayout = rootLayout?.findViewById(R.id.pull_refresh_layout)
        animationLayout = rootLayout?.findViewById(R.id.animationLay)

        // The item animator is turned off so the timers' once-per-tick notifyItemChanged calls
        // redraw rows without running a change animation each second.
        layoutManager = (XLinearLayoutManager(activity).also {
            it.orientation = LinearLayoutManager.VERTICAL
        })
        recyclerView?.layoutManager = layoutManager
        recyclerView?.itemAnimator = null
        recyclerView?.adapter = adapter
        // onTouch always returns false, so scrolling still works; the listener only clears the
        // header guide flag.
        recyclerView?.setOnTouchListener(this)
        // Tapping the empty view retries the load. The tap is throttled through ClickUtils.
        emptyView?.setOnClickListener {
            onAutoRefreshClick()
        }

        refreshLayout?.setOnRefreshListener(this)

        floatingWidget = rootLayout?.findViewById(R.id.floatingWidget)
        floatingWidget?.setOnClickListener {
            onThousandsIconClick()
        }

        animationLayout?.setOnClickListener {
            openCashRedEnvelope()
        }

        thousandsFloatWidget = rootLayout?.findViewById(R.id.fw_thousands_yuan_pass)
        thousandsFloatWidget?.onSingleClickListener {
            Analytics.getInstance().onEvent(App.instance, "homepg_1000yuanicon_click")
            listener.onThousandsClick()
        }

    }

    private fun openCashRedEnvelope() {
        val intent = Intent(activity, CashRedEnvelopeActivity::class.java)
        activity.startActivity(intent)
    }

    private fun onToolImageClick() {
        listener.onToolImageClick()
    }

    private fun showEmptyView() {
        emptyView?.visibility = View.VISIBLE
    }

    @SuppressLint("InflateParams")
    fun onCreate(savedInstanceState: Bundle?) {
        // EventBus needs the @Subscribe methods below to register. Registering twice without
        // unregisterEvents in between makes EventBus throw, so onCreate must not run twice on one
        // instance.
        EventBus.getDefault().register(this)
        // The layout is inflated with no parent. The host gets it from getRootView and attaches it
        // itself.
        rootLayout = LayoutInflater.from(activity)
            .inflate(R.layout.new_home_step_view, null) as RelativeLayout
        initView()
        SpHelper.put("KEY_TO_MAIN_ACTIVITY", 1)
        ClickUtils.resetClickTime()
        LogUtils.d(logTag, "loadPageData--onCreate")
        loadPageData()
    }


    fun onStart() {

    }

    fun onStop() {
    }

    private fun hideEmptyView() {
        emptyView?.visibility = View.GONE
    }

    override fun onGoldReceived(goldBean: GoldBean, msg: String) {
        listener.updateGold("" + goldBean.gold)
    }

    override fun onSignTask(signTask: HomeSignTask) {
    }

    override fun onTaskClick(task: MainHeaderTaskBean) {
        listener.onTaskClick(task)
    }

    override fun onError(errMsg: String) {
        LogUtils.d(logTag, "errMsg = $errMsg")
    }

    // Pull-to-refresh posts TabConfigEvent and then reloads. Unlike onAutoRefresh and
    // loadPageData, it does not reset MainChargeItemViewBinder.lmkhbPosition.
    override fun onRefresh() {
        EventBus.getDefault().post(TabConfigEvent())
        LogUtils.d(logTag, "loadPageData--onRefresh")
        presenter.loadPageData()
    }

    override fun onRetry() {
        listener.requestRetry()
    }

    fun notifyHomeCallback() {
        listener.onHomeCallback()
    }

    private fun onAutoRefreshClick() {
        // The refresh runs only when ClickUtils.canClick() returns true.
        if (ClickUtils.canClick()) {
            onAutoRefresh()
        }
    }

    // Hides the spinner and the empty view and resets lmkhbPosition to -1 before asking the
    // presenter to load again.
    fun onAutoRefresh() {
        hideProgress()
        hideEmptyView()
        MainChargeItemViewBinder.lmkhbPosition = -1
        LogUtils.d(logTag, "loadPageData--onAutoRefresh")
        presenter.loadPageData()
    }

    fun hideProgress() {
        progressBar?.visibility = View.GONE
    }

    fun resetLoading() {
        if (hasLoadError) {
            hasLoadError = false
        }
    }

    // Stops the refresh spinner and sets HomeActivity.currentTab to 0. The empty view appears only
    // if the adapter has no items, so a failed reload leaves the earlier list on screen.
    fun onLoadFailed(errMsg: String?) {
        LogUtils.i(logTag, errMsg)
        hasLoadError = true
        hideProgress()
        HomeActivity.currentTab = 0
        refreshLayout?.setRefreshing(false)
        adapter?.apply {
            if (items.isEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        }
    }

    fun onFlowReward(data: FlowRewardBean) {
        listener.onFlowGold(data.gold, notice = false)
    }

    // Same path as onFlowReward, except notice is true here.
    fun onSignReward(rewardBean: SignRewardBean) {
        LogUtils.i("NewUserToAds ", "---签到获得奖励，金币弹窗---")
        listener.onFlowGold(rewardBean.gold, notice = true)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showUserInfo(itemBeanList: List<Any>?) {
        LogUtils.d(logTag, "showUserInfo----")
        hideProgress()
        hasLoadError = false
        refreshLayout?.setRefreshing(false)
        adapter?.apply {
            if (itemBeanList == null || itemBeanList.isEmpty()) {
                if (items.isEmpty()) {
                    showEmptyView()
                }
                return
            }
            // Index 0 must be the header NewHomeMainUserInfo. A list led by any other type shows
            // the empty view but still reaches the guide check below.
            if (itemBeanList[0] is NewHomeMainUserInfo) {
                userInfo = itemBeanList[0] as NewHomeMainUserInfo
                if (userInfo?.data == null) {
                    showEmptyView()
                    return
                } else {
                    // The floating icon is set up only while the activity is alive. An empty
                    // pfhb_icon stops it; otherwise it is re-initialised, loaded through Glide
                    // with a fallback image, attached and started.
                    if (floatingWidget != null && !isActivityGone()) {
                        val floatUrl = userInfo?.data?.pfhb_icon
                        LogUtils.d(logTag, "floatUrl = $floatUrl")
                        if (TextUtils.isEmpty(floatUrl)) {
                            floatingWidget?.stop()
                            LogUtils.d(logTag, "floatingWidget stop ")
                        } else {
                            floatingWidget?.init()
                            Glide.with(App.instance)
                                .load(floatUrl)
                                .error(R.mipmap.home_icon_piao)
                                .into(floatingWidget!!)
                            floatingWidget?.attach(activity)
                            floatingWidget?.setSpeed(8)
                            floatingWidget?.start()
                            LogUtils.d(logTag, "floatingWidget start ")
                        }
                    }
                    if (!isActivityGone() && thousandsFloatWidget != null) {
                        val floatUrl = userInfo?.data?.cgpfrk_icon
                        if (TextUtils.isEmpty(floatUrl)) {
                            thousandsFloatWidget?.stop()
                        } else {
                            Analytics.getInstance().onEvent(App.instance, "homepg_1000yuanicon_show")
                            // The show event is logged at once, but the icon loads 800 ms later
                            // through a post on rootLayout.
                            rootLayout?.postDelayed({
                                loadThousandsIcon(floatUrl)
                            }, 800)
                        }
                    }

                    // Only the first video task decides whether the video countdown starts
                    for (index in 1 until itemBeanList.size) {
                        val item = itemBeanList[index]
                        if (item is VideoTaskInfo) {
                            if ((item.data?.remain_time ?: 0) > 1) {
                                startVideoTimer()
                            }
                            break
                        }
                    }

                    // The flag turns true as soon as any ListBean exists, whatever its countdown.
                    // The timer starts only at the first one with countdown above 1; a single
                    // ListBean with countdown 0 posts true and starts no timer.
                    var existTaskCountdown = false
                    for (index in 1 until itemBeanList.size) {
                        if (itemBeanList[index] is HomeTask.DataBean.ListBean) {
                            existTaskCountdown = true
                            val task = itemBeanList[index] as HomeTask.DataBean.ListBean
                            if (task.countdown > 1) {
                                existTaskCountdown = true
                                startTaskTimer()
                                break
                            }
                        }
                    }

                    EventBus.getDefault().post(HomeShowListTitleEvent(existTaskCountdown))

                    // The animation layout is shown exactly when isBaiyuan_guide is true.
                    if (animationLayout != null) {
                        if (!userInfo!!.data.isBaiyuan_guide) {
                            animationLayout?.visibility = View.GONE
                        } else {
                            animationLayout?.visibility = View.VISIBLE
                        }
                    }

                    hideEmptyView()
                    // dataList is cleared and refilled rather than replaced, so the adapter and
                    // the running timers keep pointing at the same list.
                    dataList.clear()
                    dataList.addAll(itemBeanList)
                    items = dataList
                    notifyDataSetChanged()
                    if ((userInfo?.data?.yundong_red_time ?: 0) > 1) {
                        startHbTimer()
                    }


                }
            } else {
                showEmptyView()
            }

        }

        // If the Alipay package is installed, the home guide is marked as needed and the RTA check
        // decides when it appears. Otherwise the guide shows right away.
        val isZFBInstall = AppInstallUtils.isInstalled("com.eg.android.AlipayGphone")
        if (isZFBInstall) {
            LogUtils.i("支付宝活动55", "")
            GuideHomeHelper.setNeedShowHomeGuide(true)
            checkRtaTarget()
        } else {
            showHomeGuide()
        }
    }

    // On each tick, each VideoTaskInfo with remain_time above 0 drops by one and its row is
    // redrawn. A value of 3 goes to 2, 1, 0 and then stays at 0 while the timer keeps running
    // until it is cancelled.
    private fun startVideoTimer() {
        countdownTimer.schedule(delay = 0, period = 1100) {
            if (adapter != null && dataList.isNotEmpty()) {
                for (index in 0 until dataList.size) {
                    val task = dataList[index]
                    if (task != null && task is VideoTaskInfo && task.data != null) {
                        var restTime = task.data.remain_time
                        if (restTime > 0) {
                            --restTime
                            task.data.remain_time = restTime
                            adapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    private fun stopCountdownTimer() {
        countdownTimer.cancel()
    }

    // Counts each ListBean countdown down by one per tick, stopping at 0, and redraws only the
    // rows that changed.
    private fun startTaskTimer() {
        taskCountdownTimer.schedule(delay = 0, period = 1100) {
            if (adapter != null && dataList.isNotEmpty()) {
                for (index in 0 until dataList.size) {
                    val task = dataList[index]
                    if (task != null && task is HomeTask.DataBean.ListBean) {
                        if (task.countdown > 0) {
                            --task.countdown
                            adapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    fun stopTaskTimer() {
        taskCountdownTimer.cancel()
    }

    // Header task times and yundong_red_time drop by one per tick only while above 1, so they stop
    // at 1, not 0. For example, times 3 becomes 2 and then 1, then stays. hasMutation is reset
    // once per tick, before the list is walked.
    private fun startHbTimer() {
        hbCountdownTimer.schedule(delay = 0, period = 1100) {
            if (adapter != null && dataList.isNotEmpty()) {
                var hasMutation = false
                for (index in 0 until dataList.size) {
                    val mainUserInfo = dataList[index] as? NewHomeMainUserInfo
                    if (mainUserInfo != null) {
                        val taskBeanList = mainUserInfo.taskBeanList
                        if (taskBeanList != null) {
                            for (headerIndex in taskBeanList.indices) {
                                val headerTaskBean = taskBeanList[headerIndex]
                                if (headerTaskBean != null) {
                                    if (headerTaskBean.times > 1) {
                                        // Net effect: times goes down by exactly one.
                                        headerTaskBean.times = --headerTaskBean.times
                                        hasMutation = true
                                    }
                                }
                            }
                        }

                        val redTime = mainUserInfo.data?.yundong_red_time ?: 0
                        if (redTime > 1) {
                            mainUserInfo.data?.yundong_red_time = redTime - 1
                            hasMutation = true
                        }

                        if (hasMutation) {
                            adapter?.notifyItemChanged(index)
                        }
                    }

                }
            }
        }
    }

    private fun stopHbTimer() {
        hbCountdownTimer.cancel()
    }

    fun onHomeShown() {
    }

    fun onHomeHidden() {
    }

    fun onDestroyView() {
    }

    // The host must call this to stop EventBus delivery and all three timers; nothing else in this
    // class cancels them.
    fun unregisterEvents() {
        EventBus.getDefault().unregister(this)
        stopCountdownTimer()
        stopHbTimer()
        stopTaskTimer()
    }

    // Position 0 is always the header row once showUserInfo has rendered.
    fun refreshAdapter() {
        adapter?.notifyItemChanged(0)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (userInfo != null
            && userInfo!!.data != null
            && userInfo!!.data.isShowGuideLmk
        ) {
            userInfo!!.data.isShowGuideLmk = false
            adapter?.notifyItemChanged(0)
        }
        return false
    }

    fun getRootView(): View? {
        return rootLayout
    }

    private fun isActivityGone(): Boolean {
        return activity.isFinishing
                || activity.isDestroyed
    }

    fun stopHomeStep() {
        if (floatingWidget != null) {
            floatingWidget!!.stop()
        }
    }

    // Same sequence as the pfhb icon: init, Glide load with a fallback image, attach, speed 8,
    // start. It runs only when the 800 ms delay set in showUserInfo runs out.
    private fun loadThousandsIcon(floatUrl: String?) {
        thousandsFloatWidget?.apply {
            init()
            Glide.with(App.instance)
                .load(floatUrl)
                .error(R.mipmap.home_float_thousands_pass)
                .into(thousandsFloatWidget!!)
            attach(activity)
            setSpeed(8)
            start()
        }
    }

    private fun onThousandsIconClick() {
        listener.onFloatingWidgetClick()
    }

    private var recyclerView: RecyclerView? = null
    private var animationLayout: LinearLayout? = null

    fun showWithdrawMoney(withdrawMoneyInfo: HomeWithdrawMoneyInfo) {
        listener.onWithdrawMoney(withdrawMoneyInfo)
    }

    // Marks the header as not cached, swaps its task list and rebinds row 0. If any task has times
    // above 1, it starts the header timer and stops looking. With no userInfo nothing changes; a
    // null list clears the tasks without a redraw.
    fun updateTaskBeanList(taskBeanList: List<MainHeaderTaskBean>?) {
        userInfo?.isCache = false

        userInfo?.taskBeanList = taskBeanList
        userInfo?.taskBeanList?.apply {
            adapter!!.notifyItemChanged(0)
            for (headerTaskBean in this) {
                if (headerTaskBean != null && headerTaskBean.times > 1) {
                    startHbTimer()
                    return
                }
            }
        }
    }

    fun getUserInfo(): NewHomeMainUserInfo? {
        return userInfo
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldUpdateEvent(event: GoldUpdateEvent?) {
        if (event != null && dataList.isNotEmpty()) {
            val first = dataList[0]
            if (first is NewHomeMainUserInfo) {
                first.data?.apply {
                    gold = GoldParser.parse(SpHelper.getString("KEY_USER_GOLD", "0"))
                }
                adapter?.notifyItemChanged(0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowRtaTargetEvent(event: RtaTargetEvent?) {
        event?.takeIf {
            event.value == true
        }?.run {
            getRootView()?.postDelayed({
                checkRtaTarget()
            }, 400)
        }
    }

    // An index of 1 means checkRtaTarget deferred the guide. Setting it to -1 afterwards makes the
    // guide show only once.
    fun showGuideIfNeeded() {
        if (presenter.getCurrentIndex() == 1) {
            showHomeGuide()
            presenter.setCurrentIndex(-1)
        }
    }

    // After asking the guide helper to show, the header's guide flag is set only when no main
    // guide is showing and the home guide is no longer needed. Row 0 is then rebound.
    private fun showHomeGuide() {
        GuideHomeHelper.getInstance(activity).show()
        LogUtils.i(
            logTag, "GuideMainUtils.isGuideShowing()==${GuideMainUtils.isGuideShowing()}," +
                    "GuideHomeHelper.isNeedShowHomeGuide()==${GuideHomeHelper.isNeedShowHomeGuide()}"
        )
        userInfo?.data?.isShowGuideLmk = !GuideMainUtils.isGuideShowing()
                && !GuideHomeHelper.isNeedShowHomeGuide()
        adapter?.notifyItemChanged(0)
    }

    // When RTA targeting is on, the withdraw dialog's two callbacks both end in showHomeGuide; the
    // success path goes through the withdraw success dialog first. In both branches the index is
    // reset to -1 as soon as the dialog is requested, not when it closes.
    fun showRtaTargetDialog() {
        if (AdConfig.appConfig.isIs_rta_target) {
            if (presenter.getCurrentIndex() == 1) {
                TargetWithdrawDialog.show(activity, { money ->
                    NewWithdrawSuccessDialog.show(
                        activity,
                        money, 4, 0
                    ) {
                        showHomeGuide()
                    }
                }, {
                    showHomeGuide()
                })
                presenter.setCurrentIndex(-1)
            }
        } else {
            if (presenter.getCurrentIndex() == 1) {
                showHomeGuide()
                presenter.setCurrentIndex(-1)
            }
        }
    }

    // The paused flag lets this run only until something clears it. When the Alipay RTA switch is
    // on and rta_is_tx is off, it sets index 1 and calls initOnce, leaving the guide to
    // showRtaTargetDialog or showGuideIfNeeded; otherwise the guide shows now.
    private fun checkRtaTarget() {
        if (!presenter.isPaused()) {
            presenter.setPaused(true)
            if (!AdConfig.appConfig.isRta_is_tx && AdConfig.appConfig.isZfb_rta_switch) {
                presenter.setCurrentIndex(1)
                presenter.initOnce()
            } else {
                showHomeGuide()
            }
        }
    }

    // Resets lmkhbPosition to -1 before each load, as onAutoRefresh does.
    private fun loadPageData() {
        MainChargeItemViewBinder.lmkhbPosition = -1
        presenter.loadPageData()
    }
}
