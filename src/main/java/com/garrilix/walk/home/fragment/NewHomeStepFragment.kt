package com.garrilix.walk.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.EventTaskClick
import com.garrilix.common.bean.walk.GetTaskListEvent
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.LimitSqhbEvent
import com.garrilix.common.event.SignEvent
import com.garrilix.common.event.TaskClickEvent
import com.garrilix.common.event.TaskContinueEvent
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ErrorMessageUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.dialog.ShowSignGoldDialogFragment
import com.garrilix.walk.dialog.WithdrawSelectDialogFragment
import com.garrilix.walk.dialogk.KNewTxSuccessDialog
import com.garrilix.walk.home.presenter.HomeRandomTxHelper
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import com.garrilix.walk.redenveloprain.fragment.RedHomeFragment
import com.garrilix.walk.utils.RewardToaster
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AutoRequestCallback
import unnamed.HomeContract
import unnamed.HomeStepCallback
import unnamed.SpHelper

/**
 * The charge home (HomeActivity's first tab): hosts NewHomeStepPresenter and its NewHomeStepView,
 * tells the backend the charging state, takes the gold grants and handles the home's taps that
 * come as events (the charge reward button, task claims, task list refreshes).
 */
class NewHomeStepFragment : Fragment(), HomeStepCallback, HomeContract {
    private lateinit var presenter: NewHomeStepPresenter
    private val autoLoad = Runnable { presenter.loadPageData() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter = NewHomeStepPresenter(requireActivity(), this, this, this)
        presenter.setTimerCallback(object : AutoRequestCallback<Long> {
            override fun onRequestAuto(time: Long, code: Int) {
                view?.removeCallbacks(autoLoad)
                view?.postDelayed(autoLoad, time)
            }
        })
        presenter.restoreState(savedInstanceState)
        EventBus.getDefault().register(this)
        presenter.requestChangeStatus()
        presenter.loadUserInfo()
        return presenter.getView()
    }

    override fun onDestroyView() {
        view?.removeCallbacks(autoLoad)
        EventBus.getDefault().unregister(this)
        presenter.getStepView().unregisterEvents()
        presenter.clearStepView()
        super.onDestroyView()
    }

    /** A withdraw order's result: its success popup, and the page is loaded again for the new balance. */
    fun onWithdrawResult(success: Boolean, result: WithdrawResult?) {
        if (success) {
            activity?.let { if (result != null) DialogUtils.createBuilder(it).asCustom(KNewTxSuccessDialog(it, result) {}).show() }
            presenter.loadPageData()
        }
    }

    /** The home's withdraw amount: the choice of WeChat (type 0, pay type 1) or Alipay (type 1, pay type 2) orders it. */
    override fun onWithdrawMoney(info: HomeWithdrawMoneyInfo) {
        val dialog = WithdrawSelectDialogFragment.newInstance()
        dialog.setOnSelectListener { type -> presenter.requestPayOrder("" + (type + 1), "", "", "" + info.money) }
        dialog.showWithInfo(childFragmentManager, info)
    }

    override fun onTaskClick(task: MainHeaderTaskBean) {
        HomeRandomTxHelper.getInstance().showRandomTxDialog(requireActivity(), null, task, null)
    }

    /** A claimed task row, as the backend now has it; null when the claim was refused. */
    fun handleTaskClick(data: HomeTask.DataBean.ListBean?) {
        if (data != null) presenter.loadPageData()
    }

    override fun requestRetry() {
        presenter.loadPageData()
    }

    override fun onToolImageClick() {
        presenter.loadPageData()
    }

    /** The sign-in (notice) or browsing gold: its popup, whose close reloads the home (RefreshHomeEvent). */
    override fun onFlowGold(gold: String, notice: Boolean) {
        ShowSignGoldDialogFragment.newInstance().apply { setData(gold, 3, notice, "签到弹窗") }.show(parentFragmentManager, "sign_gold")
    }

    override fun onGoldResult(bean: GoldBean?, msg: String?) {
        bean ?: return
        SpHelper.put("KEY_USER_GOLD", "" + bean.user_gold)
        EventBus.getDefault().post(GoldUpdateEvent())
        activity?.let { RewardToaster.show(it, "恭喜获得${bean.gold}金币") }
    }

    override fun onRewardError(msg: String?) {
        ErrorMessageUtils.show(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventTaskClick(event: EventTaskClick) {
        if (event.tag == "power_reward_btn") presenter.requestReward()
    }

    /** The header's 提现 after its splash (kept until this home takes it): the home's withdraw. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onWithdrawClick(event: EventTaskClick) {
        if (event.tag == "withdraw" && EventBus.getDefault().removeStickyEvent(event)) presenter.loadWithdrawInfo()
    }

    /** The header's sign slot (签到红包): the day's sign-in reward (tab 1). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSign(event: SignEvent) {
        if (event.isSuccess) presenter.requestRewardAmount(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHome(event: RefreshHomeEvent) {
        if (event.refresh) presenter.loadPageData()
    }

    /** A task row's reward video (9000) or the red packet popup's (21000) was watched: its gold. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardVideo(event: TaskContinueEvent) {
        if (event.type == 9000 && event.code == LimitSqhbEvent.source || event.type == 21000) presenter.requestAdGold("")
    }

    /** The home's data is shown: the 百元 red envelope's list, for its popup (BaiYuanTKEvent). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainGuide(event: MainGuideEvent) {
        if (event.reason == "首页数据初始化") presenter.loadBaiYuanList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetTaskList(event: GetTaskListEvent) {
        presenter.loadTaskList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskClickEvent(event: TaskClickEvent) {
        if (event.claim) presenter.requestTaskClick(event.bean)
        // An unfinished rule-3 task is the red-envelope rain: its landing page opens.
        else if (event.bean.rule_id == 3) BaseReplaceFragmentActivity.start(RedHomeFragment(), requireActivity())
    }
}
