/*
 * Connects the home step fragment and its NewHomeStepView to a set of request models, and passes
 * each model's results back to the screen. The constructor builds the view and most models with
 * this presenter as their callback. Results come back through onResponse on success and
 * onDataResult on failure, and are matched by each model's request code. They then go to the view,
 * the fragment, EventBus events or SpHelper preferences. Gold-reward models report through small
 * HomeContract wrappers that tag the GoldBean type before forwarding to goldListener. A static
 * LiveData holds the charge reward state, which every instance and the companion helpers share.
 */
package com.garrilix.walk.home.presenter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.MainHeaderTaskBeanList
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.LoginEvent
import com.garrilix.common.event.VerifyResultEvent
import com.garrilix.common.event.WithdrawResultEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ErrorMessageUtils
import com.garrilix.walk.gold.model.ChargeRewardBean
import com.garrilix.walk.gold.model.NewHomeBatteryModel
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.model.BaiYuanModel
import com.garrilix.walk.home.model.ChargeModel
import com.garrilix.walk.home.model.NewHomeStepModel
import com.garrilix.walk.home.model.ShouQiViewModel
import com.garrilix.walk.home.model.StatusModel
import com.garrilix.walk.home.model.TaskClickModel
import com.garrilix.walk.home.model.TaskDetailModel
import com.garrilix.walk.home.model.TaskListModel
import com.garrilix.walk.home.model.UserInfoModel
import com.garrilix.walk.home.model.VerifyModel
import com.garrilix.walk.home.model.WithdrawModel
import com.garrilix.walk.home.model.BonusGoldModel
import com.garrilix.walk.home.model.DeviceModel
import com.garrilix.walk.home.model.RequestTypeModel
import com.garrilix.walk.home.model.AdGoldModel
import com.garrilix.walk.home.model.RewardModel
import com.garrilix.walk.home.model.PhoneBindModel
import com.garrilix.walk.home.model.PayOrderModel
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.walk.utils.BatteryUtils
import com.garrilix.walk.utils.RewardToaster
import unnamed.AutoRequestCallback
import unnamed.HomeStepCallback
import unnamed.HomeTaskCallback
import unnamed.LogUtils
import unnamed.SpHelper
import unnamed.UiThread
import unnamed.UiRunnable
import unnamed.ResponseCallback
import unnamed.RtaCallback
import unnamed.HomeContract
import unnamed.WithdrawCallback
import unnamed.HomeModelCallback
import unnamed.RtaTargetHelper
import unnamed.LoginModel
import unnamed.UserInfoManager
import org.greenrobot.eventbus.EventBus

/**
 * Implements four callback interfaces, so each model and RtaTargetHelper can call back into this
 * one object.
 */
class NewHomeStepPresenter(
    context: Activity,
    fragment: NewHomeStepFragment,
    listener: HomeStepCallback,
    goldListener: HomeContract
) : HomeModelCallback<Any>, HomeTaskCallback, WithdrawCallback, RtaCallback {

    private val activity: Activity
    /**
     * Null until setTimerCallback is called, and timer results that arrive while it is null are
     * dropped in onResponse.
     */
    private var timerCallback: AutoRequestCallback<Long>? = null
    private val goldListener: HomeContract
    private val uid: String
    private val rewardModel: RewardModel
    private val taskListModel: TaskListModel
    private val stepModel: NewHomeStepModel
    private val statusModel: StatusModel
    private val withdrawModel: WithdrawModel
    private val verifyModel: VerifyModel
    private val loginModel: LoginModel
    /**
     * Only stored and returned through setPaused/isPaused, and nothing else in this class reads
     * it.
     */
    private var paused = false
    private val fragment: NewHomeStepFragment
    private val stepView: NewHomeStepView
    private val payModel: PhoneBindModel
    private val userInfoModel: UserInfoModel
    private val baiYuanModel: BaiYuanModel
    /**
     * Guards initOnce against running twice. It is set when the RTA check starts and cleared only
     * in onRtaTarget, so the check cannot restart until a target result arrives.
     */
    private var rtaChecking = false
    private val taskDetailModel: TaskDetailModel

    /**
     * Its signGoldLiveData is observed in init, and loadQpggData feeds it.
     */
    private val viewModel = ShouQiViewModel()

    /**
     * Kotlin runs property initializers and init blocks in textual order, so the models declared
     * below this block are still unset while it runs.
     */
    init {

        this.activity = context
        this.fragment = fragment
        this.goldListener = goldListener
        // Read once at construction, and every request below that takes a uid uses this value.
        this.uid = UserInfoManager.getInstance().uid
        stepView = NewHomeStepView(context, this, listener)

        rewardModel = RewardModel(this)
        taskListModel = TaskListModel(this)
        stepModel = NewHomeStepModel(this)
        statusModel = StatusModel(this)
        withdrawModel = WithdrawModel(this)
        verifyModel = VerifyModel(this)
        loginModel = LoginModel(this)
        payModel = PhoneBindModel(this)
        userInfoModel = UserInfoModel(this)
        baiYuanModel = BaiYuanModel(this)

        // Gets goldListener directly, so task detail results never pass through this presenter.
        taskDetailModel = TaskDetailModel(goldListener)
        // Sign gold is tagged type 3 before forwarding. A null value reports an error with an
        // empty message. The other tags are 0 for charge, 1 for bonus and 2 for ad and device.
        viewModel.signGoldLiveData.observe(fragment) { bean ->
            if (bean != null) bean.type = 3
            if (bean != null) {
                goldListener.onGoldResult(bean, "")
            } else {
                goldListener.onRewardError("")
            }
        }
        // The LiveData is static, so this observer fires for values posted from anywhere. It is
        // bound to the fragment's lifecycle, and null values are skipped without refreshing.
        chargeRewardLiveData.observe(fragment) { bean ->
            if (bean == null) {
                return@observe
            }

            stepView.refreshAdapter()
        }
    }

    /**
     * Click results come back through onTaskClick, which hands them to the fragment.
     */
    private var taskClickModel = TaskClickModel(this)
    fun requestTaskClick(bean: HomeTask.DataBean.ListBean) {
        taskClickModel.requestTaskClick(bean)
    }

    private var payOrderModel = PayOrderModel(this)
    fun requestPayOrder(payType: String, prepay: String, ruleId: String, money: String) {
        payOrderModel.requestPay(payType, prepay, ruleId, money)
    }

    /**
     * Charge gold results are tagged type 0 before they reach goldListener.
     */
    private val chargeModel: ChargeModel = ChargeModel(object : HomeContract {
        override fun onRewardError(msg: String?) {
            goldListener.onRewardError(msg)
        }

        override fun onGoldResult(bean: GoldBean?, msg: String?) {
            if (bean != null) {
                bean.type = 0
            }
            goldListener.onGoldResult(bean, msg)
        }
    })

    fun requestChargeGold()
    {
        chargeModel.requestCharge()
    }

    /**
     * Bonus task gold is tagged type 1.
     */
    private val bonusGoldModel: BonusGoldModel = BonusGoldModel(object : HomeContract {
        override fun onRewardError(msg: String?) {
            goldListener.onRewardError(msg)
        }

        override fun onGoldResult(bean: GoldBean?, msg: String?) {
            if (bean != null) {
                bean.type = 1
            }
            goldListener.onGoldResult(bean, msg)
        }
    })

    fun requestBonusTask(taskId: String) {
        bonusGoldModel.requestBonus(taskId)
    }

    fun setTimerCallback(callback: AutoRequestCallback<Long>?) {
        timerCallback = callback
    }


    /**
     * Ad gold is tagged type 2.
     */
    private val adGoldModel: AdGoldModel = AdGoldModel(object : HomeContract {
        override fun onRewardError(msg: String?) {
            goldListener.onRewardError(msg)
        }

        override fun onGoldResult(bean: GoldBean?, msg: String?) {
            if (bean != null) {
                bean.type = 2
            }
            goldListener.onGoldResult(bean, msg)
        }
    })

    fun requestAdGold(ecpm: String) {
        adGoldModel.requestAdGold(ecpm)
    }

    /**
     * Also tags type 2, so goldListener cannot tell device gold from ad gold by type alone.
     */
    private val deviceModel: DeviceModel = DeviceModel(object : HomeContract {
        override fun onRewardError(msg: String?) {
            goldListener.onRewardError(msg)
        }

        override fun onGoldResult(bean: GoldBean?, msg: String?) {
            if (bean != null) {
                bean.type = 2
            }
            goldListener.onGoldResult(bean, msg)
        }
    })

    fun requestDeviceInfo(did: String) {
        deviceModel.requestDeviceInfo(uid, did)
    }

    /**
     * Unlike the other wrappers, this one forwards the bean without changing its type.
     */
    private val batteryModel: NewHomeBatteryModel = NewHomeBatteryModel(object : HomeContract {
        override fun onRewardError(msg: String?) {
            goldListener.onRewardError(msg)
        }

        override fun onGoldResult(bean: GoldBean?, msg: String?) {
            goldListener.onGoldResult(bean, msg)
        }
    })

    /**
     * Starts at -1 and is only stored and returned here.
     */
    private  var currentIndex:Int = -1

    fun setCurrentIndex(currentIndex: Int) {
        this.currentIndex = currentIndex
    }

    fun getCurrentIndex():Int {
        return currentIndex
    }

    private  var currentKey:String = ""

    fun setCurrentKey(currentKey: String) {
        this.currentKey = currentKey
    }

    fun getCurrentKey():String {
        return currentKey
    }
    fun loadQpggData(qpgg:String)
    {
        viewModel.loadQpgg(qpgg)
    }

    /**
     * && binds tighter than ||, so this reads (is Activity && isFinishing) || isDestroyed. Because
     * activity is always an Activity, it is true when finishing or destroyed.
     */
    private val isActivityGone: Boolean
        get() = activity is Activity && activity.isFinishing || activity.isDestroyed

    /**
     * Sends "1" while the device is charging and "2" otherwise. requestReward uses the same
     * mapping.
     */
    fun requestChangeStatus() {
        if (BatteryUtils.isCharging(activity)) {
            batteryModel.requestChangeStatus("1")
        } else {
            batteryModel.requestChangeStatus("2")
        }
    }

    fun requestReward() {
        if (BatteryUtils.isCharging(activity)) {
            batteryModel.requestReward("1")
        } else {
            batteryModel.requestReward("2")
        }
    }

    fun clearStepView() {
        stepView.onDestroyView()
    }


    /**
     * Takes this presenter as its RtaCallback, and a positive result arrives in onRtaTarget.
     */
    private var rtaHelper: RtaTargetHelper = RtaTargetHelper(this)


    /**
     * Success arrives in onResponse under stepModel.pageCode(), and failure in onDataResult, which
     * shows the load-failed state.
     */
    fun loadPageData() {
        LogUtils.d("HomeStepView", "loadPageData--presenter")
        stepModel.loadPageData(uid)
    }

    fun startStepView() {
        stepView.onStart()
    }


    fun onHomeShown() {

        stepView.onHomeShown()
    }


    fun onHomeHidden() {

        stepView.onHomeHidden()
    }

    fun restoreState(savedInstanceState: Bundle?) {

        stepView.onCreate(savedInstanceState)
    }


    fun stopStepView() {

        stepView.onStop()
    }

    fun refreshHeader() {

        stepView.refreshAdapter()
    }

    fun getStepView(): NewHomeStepView {
        return stepView
    }

    fun resetLoading() {

        stepView.resetLoading()
    }

    fun stopTaskTimer() {

        stepView.stopTaskTimer()
    }

    /**
     * 请求奖励金额
     */
    fun requestRewardAmount(tabId: Int) {

        // The tab id is turned into a string by concatenation, for example 4 becomes "4".
        rewardModel.requestRewardAmount(uid, "" + tabId)
    }


    fun retry() {

        stepView.onRetry()
    }


    /**
     * Failure dispatch by request code, where the first matching branch wins. Codes with no
     * branch, such as the task list or withdraw info, are ignored. Verify, login and phone-bind
     * failures are broadcast as events with a false result instead of being shown here.
     */
    override fun onDataResult(msg: String?, code: Int) {

        if (code == stepModel.pageCode()) {

            stepView.onLoadFailed(msg)
        } else if (code == statusModel.statusCode()) {
            ErrorMessageUtils.show(msg)
        } else if (code == verifyModel.requestCode) {
            EventBus.getDefault().post(VerifyResultEvent(false))
        } else if (code == loginModel.requestCode) {
            // A null message becomes an empty string so the event always carries a non-null text.
            EventBus.getDefault().post(LoginEvent(false).apply {
                this.setMessage(msg ?: "")
            })
        } else if (code == payModel.requestCode) {
            EventBus.getDefault().post(WithdrawResultEvent().apply {
                this.result = false
                this.setMessage(msg ?: "")
            })

        }
    }

    /**
     * Empty messages are skipped so no blank toast appears.
     */
    override fun showErrorToast(errMsg: String) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastHelper.show(errMsg)
        }
    }


    /**
     * The success path for withdrawals. onFailed is the matching failure path, passing false and a
     * null result.
     */
    override fun onWithdrawResult(result: WithdrawResult?) {
        fragment.onWithdrawResult(true, result)
    }

    fun requestTypeData(type: String, callBack: ResponseCallback<BaseRequestModel?>) {
        // Builds a new model for each call. Its result goes straight to callBack and never reaches
        // onResponse.
        RequestTypeModel(callBack).requestType(type)
    }

    fun getView(): View? {
        return stepView.getRootView()
    }

    override fun onError(errMsg: String) {
        stepView.stopHomeStep()
    }

    /**
     * Starts the RTA target check at most once while a check is pending.
     */
    fun initOnce() {
        if (rtaChecking) return
        rtaChecking = true
        rtaHelper.init()

    }

    fun requestTaskDetail(taskId: String) {
        taskDetailModel.requestDetail(uid, taskId)
    }

    /**
     * Clears the pending flag before showing the dialog, so initOnce can start a new check. The
     * bean itself is not read.
     */
    override fun onRtaTarget(bean: RtaIsTargetBean) {
        rtaChecking = false
        stepView.showRtaTargetDialog()
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    fun isPaused(): Boolean {
        return paused
    }

    fun requestVerifyState() {
        verifyModel.requestState()
    }

    fun loadStatus() {
        statusModel.requestStatus()
    }

    fun loadBaiYuanList() {
        baiYuanModel.requestList(uid)
    }

    fun loadTaskList() {
        taskListModel.requestTaskList(uid)
    }

    fun loadWithdrawInfo() {
        withdrawModel.requestWithdrawInfo()
    }

    fun loadUserInfo() {
        userInfoModel.requestUserInfo(uid)
    }

    fun loginWithCode(token: String?, code: String?) {
        loginModel.login(uid, token, code)
    }

    fun submitVerify(validate: String, captchaId: String) {
        verifyModel.requestVerify(validate, captchaId)
    }

    fun submitPhoneBind(accountNumber: String?, account: String?) {
        // Both values must be non-empty. Otherwise nothing is sent and no WithdrawResultEvent is
        // posted.
        if (!TextUtils.isEmpty(accountNumber) && !TextUtils.isEmpty(account)) {
            payModel.bindPhone(uid, accountNumber, account)
        }
    }

    override fun onTaskClick(data: HomeTask.DataBean.ListBean?) {
        fragment.handleTaskClick(data)
    }

    override fun onFailed(errMsg: String) {
        ToastHelper.show(errMsg)
        fragment.onWithdrawResult(false, null)
    }

    /**
     * Success dispatch by request code. Results that arrive after the activity is finishing or
     * destroyed are dropped before any view is touched.
     */
    override fun onResponse(result: Any?, code: Int) {
        if (isActivityGone) {
            return
        }
        // Only the user-info branch fills this in.
        var bean: NewHomeMainUserInfo.NewHomeMainUserInfoDataBean? = null

        // A page result must be a List, and other types are ignored. The first
        // MainHeaderTaskBeanList found is split off. For example, [info, tasks, money] shows
        // [info, money] as user info and tasks.data as the task list.
        if (code == stepModel.pageCode()) {
            if (result is List<*>) {
                val resultList = result as List<Any>
                var tasks: MainHeaderTaskBeanList? = null
                for (item in resultList) {
                    if (item is MainHeaderTaskBeanList) {
                        tasks = item
                        break
                    }
                }

                if (tasks != null) {
                    val userInfos: MutableList<Any> = resultList.toMutableList()
                    // Removes from a copy, so the model's list is left as it was.
                    userInfos.remove(tasks)
                    stepView.showUserInfo(userInfos)
                    stepView.updateTaskBeanList(tasks.data)
                } else {
                    // If the page data had no task list, it is fetched separately 300 ms later on
                    // the UI thread.
                    UiThread.postDelayed(object : UiRunnable() {
                        override fun run() {

                            loadTaskList()
                        }
                    }, 300L)

                    stepView.showUserInfo(resultList)

                }
            }
        } else if (code == stepModel.timerCode()) {
            if (result != null && timerCallback != null) {
                // The timer result must be an Int number of seconds and is converted to
                // milliseconds, for example 30 becomes 30000.
                val time = (result as Int) * 1000L

                timerCallback?.onRequestAuto(time, code)
            }
        } else if (code == taskListModel.taskListCode()) {
            if (result != null && result is List<*>) {
                // Only the list itself is type-checked, and its elements are assumed to be
                // MainHeaderTaskBean.
                val taskList = result as List<MainHeaderTaskBean>
                stepView.updateTaskBeanList(taskList)
            }
        } else if (code == rewardModel.signCode()) {
            if (result != null && result is SignRewardBean) {
                stepView.onSignReward(result)
            }
        } else if (code == rewardModel.flowCode()) {
            if (result != null && result is FlowRewardBean) {
                stepView.onFlowReward(result)
                // After the flow reward is shown, the locally stored flow gold and count are reset
                // to zero.
                SpHelper.put("KEY_FLOW_REWARD_GOLD", 0.0)
                SpHelper.put("KEY_FLOW_COUNT", 0L)
            }
        } else if (code == statusModel.statusCode()) {
            // A successful status request only hides the progress indicator, and its result is not
            // read.
            stepView.hideProgress()
        } else if (code == withdrawModel.withdrawCode()) {
            if (result != null && result is HomeWithdrawMoneyInfo) {
                stepView.showWithdrawMoney(result)
            }
        } else if (code == verifyModel.requestCode) {
            if (result != null && result is YiDunVerifyBean) {
                EventBus.getDefault().post(VerifyResultEvent(result.isResult))
            }
        } else if (code == loginModel.requestCode) {
            // Any non-null result counts as a successful login. A null result posts no event at
            // all, neither true nor false.
            Log.d("一键登录请求", (result == null).toString())
            if (result != null) {
                EventBus.getDefault().post(LoginEvent(true))
            }
        } else if (code == payModel.requestCode) {
            if (result != null && result is WithdrawResult) {
                EventBus.getDefault().post(WithdrawResultEvent().apply {
                    this.setWithdrawResult(result)
                    this.result = true
                })
            }
        } else if (code == userInfoModel.userCode()) {
            // Marks sign_tips on the view's current user data when present, shows the subsidy
            // toast and stores user_gold as a string.
            if (result != null && result is GoldBean) {
                val info = stepView.getUserInfo()
                if (info != null) {
                    bean = info.data
                }
                if (bean != null) bean.sign_tips = true

                RewardToaster.show(
                    activity, "恭喜获得" + result.gold + "金币补贴！"
                )

                SpHelper.put("KEY_USER_GOLD", result.user_gold.toString() + "")
            }
            // Posted for every user-info response, even one that is not a GoldBean.
            EventBus.getDefault().post(GoldUpdateEvent())
        } else if (code == baiYuanModel.baiYuanCode()) {
            if (result != null && result is BaiYuanListBean) {
                EventBus.getDefault().post(BaiYuanTKEvent(result))
            }
        }
    }

    /**
     * Shared by all presenter instances and readable without one.
     */
    companion object {
        @JvmField
        val chargeRewardLiveData: MutableLiveData<ChargeRewardBean?> =
            MutableLiveData<ChargeRewardBean?>()

        /**
         * Returns -1 when no charge reward has been posted yet, which keeps it apart from a real
         * 0.
         */
        fun getRemainRewardGold(): Int {
            val chargeRewardBean: ChargeRewardBean? = chargeRewardLiveData.getValue()
            if (chargeRewardBean == null) {
                return -1
            }
            return chargeRewardBean.remain_reward_gold
        }

        @JvmStatic
        fun hasRewardGold(): Boolean {
            val chargeRewardBean: ChargeRewardBean? = chargeRewardLiveData.getValue()
            return chargeRewardBean != null && chargeRewardBean.reward_gold > 0
        }
    }
}
