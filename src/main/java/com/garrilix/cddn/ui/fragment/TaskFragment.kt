/*
 * Shows the daily task list in a pull-to-refresh RecyclerView and reloads it from TaskViewModel
 * whenever the tab is both visible and resumed. Each tapped task goes either to a screen or to a
 * cash withdrawal: tasks with a positive rule_id go through handleTaskItem, and the rest are
 * routed by the pattern of their url. A withdrawal is a chain of asynchronous steps that share
 * currentItem, rewardStep, withdrawType and dailyTaskBean. checkWithdrawBinding makes sure an
 * account is bound and the phone is verified, then step 1 is submitted; the step 1 result may
 * require a captcha before step 2 is sent. Each step re-enters the chain from a LiveData observer,
 * an EventBus event or a binding callback, so currentItem must stay set until the chain ends.
 */
package com.garrilix.cddn.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog
import com.garrilix.cddn.signin.SignInHelper
import com.garrilix.cddn.ui.adapter.DailyTaskAdapter
import com.garrilix.cddn.viewmodel.TaskViewModel
import com.garrilix.common.app.App
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.cddn.DailyTaskBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.event.LimitSqhbEvent
import com.garrilix.common.event.TabSwitchEvent
import com.garrilix.common.event.TaskContinueEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.music.SoundEffectPlayer
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.RankData
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.DensityUtils as ScreenUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.databinding.FragmentTaskBinding
import com.garrilix.walk.home.activity.DispatchActivity
import com.garrilix.walk.home.activity.InnerSplashActivityNew
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.plays.activity.RedEnvelopesActivity
import com.garrilix.walk.redenveloprain.fragment.RedHomeFragment
import com.garrilix.walk.utils.AppLaunchUtils
import com.garrilix.walk.utils.UrlUtils
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

import java.net.URLDecoder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdRequest
import unnamed.BindHelper
import unnamed.DensityUtils
import unnamed.DialogEventListener
import unnamed.QdRequestHelper
import unnamed.SpHelper
import unnamed.StatusBarHelper
import unnamed.SuccessFailCallbackWrapper
import unnamed.WechatInfoCallback
import unnamed.WithdrawHelper
import unnamed.Analytics
import unnamed.LogUtils
import unnamed.RewardAdListener

/**
 * 任务页面 Fragment
 */
class TaskFragment : BaseDbFragment<TaskViewModel, FragmentTaskBinding>(),
    RankData, WechatInfoCallback, DialogEventListener {

    /**
     * Used as the log tag and also as the "position" extra sent to MessageAuthActivity;
     * onUserVerityEvent only reacts to events carrying this same value, which ties the SMS
     * verification round trip back to this fragment.
     */
    private val tag = TaskFragment::class.java.simpleName
    private val dailyTaskAdapter: DailyTaskAdapter by lazy { DailyTaskAdapter() }
    private var withdrawHelper: WithdrawHelper? = null
    private var bindHelper: BindHelper? = null
    /**
     * Last task payload received from the view model; checkWithdrawBinding reads its bind_ali and
     * bind_wx flags, and the binding callbacks set them to true locally so the withdrawal can
     * continue without waiting for a reload.
     */
    private var dailyTaskBean: DailyTaskBean? = null
    /**
     * Task whose take or withdraw flow is in progress; only handleTaskAction assigns it, and the
     * later asynchronous callbacks read it, most of them returning early when it is null.
     */
    private var currentItem: DailyTaskBean.ItemBean? = null
    /**
     * Withdraw stage sent as the second argument of submitWithdraw: reset to 1 when a withdrawal
     * starts and moved to 2 by the first successful result, so the first request sends "1", the
     * follow-up sends "2", and only the stage 2 result shows the success dialog.
     */
    private var rewardStep: Int? = 1
    /**
     * Stays -1 until checkWithdrawBinding picks 1 or 2; the chosen value is sent with
     * submitWithdraw and passed to the success dialog.
     */
    private var withdrawType = -1
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var captchaListener: CaptchaListener? = null
    /**
     * Mirrors setUserVisibleHint so that onResume reloads and refreshes the status bar only while
     * this tab is the one being shown.
     */
    private var isUserVisible = false
    /**
     * Built once and reused, so the isFree flag computed on first build stays fixed for later
     * shows.
     */
    private var energyOverDialog: BasePopupView? = null

    override fun layoutId(): Int {
        return R.layout.fragment_task
    }

    override fun initData() {
        mDatabind.setPresenter(this)
        // Asks for the cash sign-in state every time data is initialised; the dialog decides for
        // itself what to show from the response.
        showSignIn()
    }

    /** The daily cash sign-in pops up over the task tab until today is signed. */
    private fun showSignIn() {
        // The failure lambda is empty, so a failed request shows nothing, and the dialog is
        // skipped when the page has already gone by the time the response arrives.
        ApiClient.getApi(this).cashSignInfo(SuccessFailCallbackWrapper({ data ->
            if (!isPageGone()) SignInHelper.getInstance().showSignInDialog(mActivity, this, data, null)
        }) {})
    }

    override fun initView(savedInstanceState: Bundle?) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        bindHelper = BindHelper(mActivity, this)
        // AndroidX only allows registerForActivityResult while the fragment has not moved past
        // CREATED, so the sign-in launchers and the permission launcher below are registered here
        // rather than on demand.
        SignInHelper.getInstance().registerLaunchers(mActivity, this)
        withdrawHelper = WithdrawHelper(mActivity, this)
        registerPermissionLauncher()
        initWindow()
        initRecyclerView()
        initListeners()
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        mViewModel.dailyTaskData.observe(this) { resource ->
            mDatabind.setResource(resource)
            mDatabind.refreshLayout.isRefreshing = false
            if (isPageGone()) return@observe
            // dailyTaskBean is updated for any status that carries data, but the adapter list is
            // replaced only on SUCCESS; other statuses leave the visible rows unchanged.
            if (resource?.data != null) {
                dailyTaskBean = resource.data
                when (resource.status) {
                    Status.SUCCESS -> {
                        dailyTaskAdapter.setList(dailyTaskBean?.list)
                    }
                    else -> {
                    }
                }
            }
        }
        // Emits after takeTask; true opens the task held in currentItem, which handleTaskAction
        // set just before the request, and false does nothing.
        mViewModel.taskTakenData.observe(this) { taken ->
            if (isPageGone()) return@observe
            if (taken) {
                jumpToTask(currentItem)
            }
        }
        // true clears the phone requirement on the current task so that the next pass through
        // checkWithdrawBinding skips the phone step and reaches submitWithdraw; false starts the
        // auth SDK and then falls back to the SMS page.
        mViewModel.verifyPhoneData.observe(this) { result ->
            if (isPageGone()) return@observe
            if (result) {
                if (currentItem == null) return@observe
                ToastHelper.show("手机号认证成功")
                currentItem?.is_verify_phone = false
                checkWithdrawBinding()
            } else {
                YiDunAuthUtil.getInstance().initAuth(mActivity) {
                    openMessageAuth()
                }
            }
        }
        // rewardStep is already 2 when a captcha is shown, so after a passed captcha the rerun of
        // checkWithdrawBinding submits stage 2.
        mViewModel.captchaResultData.observe(this) { result ->
            if (isPageGone()) return@observe
            if (result.result == true) {
                if (currentItem == null) return@observe
                currentItem?.is_verify_captcha = false
                checkWithdrawBinding()
            } else {
                ToastHelper.show("验证失败，请重新验证!")
            }
        }
        mViewModel.captchaErrorData.observe(this) { result ->
            if (isPageGone()) return@observe
            result?.let {
                // When the server reports the captcha as timed out, the SDK instance is destroyed,
                // and any exception it throws is only printed.
                if (it.captcha_verify_out == true) {
                    try {
                        Captcha.getInstance().destroy()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (!TextUtils.isEmpty(it.captcha_verify_out_text)) {
                    ToastHelper.show(it.captcha_verify_out_text.toString())
                }
            }
        }
        // A null result is passed on as a failure; handleWithdrawResult acts only on success, so
        // nothing further happens in that case.
        mViewModel.withdrawResultData.observe(this) { withdrawResult ->
            if (isPageGone()) return@observe
            withdrawResult?.let {
                handleWithdrawResult(true, it)
            } ?: handleWithdrawResult(false, null)
        }
        // Fed by claimAdGold, which onRewardVideo triggers.
        mViewModel.adGoldData.observe(this) { gold ->
            if (isPageGone()) return@observe
            gold?.let { ToastHelper.show("恭喜获得${it.gold}金币") }
        }
    }

    /**
     * Together with setUserVisibleHint this reloads once per resume while visible, and once each
     * time the tab is shown while already resumed.
     */
    override fun onResume() {
        super.onResume()
        if (isUserVisible) {
            SoundEffectPlayer.pauseBgm()
            StatusBarHelper.refresh(activity)
            loadData()
        }
    }

    override fun onDestroyView() {
        // Unregistered here because registration happened in initView; this keeps events from
        // reaching a fragment whose binding is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    // =========================================================
    //  RankData 接口实现
    // =========================================================

    override fun retry() {
        // Retry hook from RankData, typically bound to the layout's error state; it simply reloads
        // the task list.
        loadData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isUserVisible = isVisibleToUser
        if (isVisibleToUser) {
            StatusBarHelper.refresh(activity)
        }
        // Needs isResumed as well, because the hint can change before the fragment is resumed;
        // onResume covers that case.
        if (isVisibleToUser && isResumed) {
            loadData()
        }
    }

    // =========================================================
    //  绑定回调
    // =========================================================

    override fun onWechatBindSuccess(bean: WechatBean?) {
        if (isPageGone()) return
        // No currentItem check is needed here because checkWithdrawBinding returns at once when
        // currentItem is null.
        dailyTaskBean?.bind_wx = true
        checkWithdrawBinding()
    }

    override fun onWechatBindFailed(msg: String?) {
        if (isPageGone()) return
        ToastHelper.show("绑定微信失败，请稍后再试！")
    }

    override fun onBindAlipaySuccess() {
        if (isPageGone()) return
        ToastHelper.show("绑定支付宝成功")
        if (currentItem == null) return
        // Marks the account as bound locally and resumes the withdrawal decision, which now skips
        // the bind_ali branches.
        dailyTaskBean?.bind_ali = true
        checkWithdrawBinding()
    }

    override fun onBindAlipayFailed(msg: String?) {
        if (isPageGone()) return
        ToastHelper.show("绑定支付宝失败，请稍后再试！")
    }

    // =========================================================
    //  事件总线
    // =========================================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (isPageGone()) return
        // Only codes tagged with BIND_POSITION are handled, which is the same position
        // checkWithdrawBinding passes to startBind.
        if (TextUtils.equals(event?.position, LimitSqhbEvent.BIND_POSITION.toString())) {
            bindHelper?.onWechatCode(event?.code)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (isPageGone()) return
        // Matches the tag that openMessageAuth put into the auth intent, so verifications started
        // by other screens are ignored.
        if (event != null && TextUtils.equals(tag, event.position)) {
            LogUtils.d("短信验证5555", "")
            currentItem?.is_verify_phone = false
            checkWithdrawBinding()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLimitSqhbEvent(event: LimitSqhbEvent?) {
    }

    /** An old task's reward video (showRewardAd) was watched: its gold. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardVideo(event: TaskContinueEvent) {
        // REWARD_POSITION is the position that showRewardAd and the DispatchActivity branch
        // attach, so only those flows lead to claiming gold.
        if (event.code == LimitSqhbEvent.REWARD_POSITION) mViewModel.claimAdGold()
    }

    // =========================================================
    //  初始化
    // =========================================================

    private fun initRecyclerView() {
        mDatabind.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            // Item animations are turned off, so list updates redraw without animating.
            itemAnimator = null
            addItemDecoration(
                LinearSpacingItemDecoration(
                    DensityUtils.dp(10),
                    0,
                    true
                )
            )
            // The adapter is created lazily on this first access.
            adapter = dailyTaskAdapter
        }
    }

    private fun initListeners() {
        mDatabind.refreshLayout.setOnRefreshListener {
            refreshAfterDelay()
        }
        dailyTaskAdapter.setOnItemClickListener { _, _, position ->
            if (!ClickUtils.canClick()) return@setOnItemClickListener
            val item = dailyTaskAdapter.getItem(position)
            onTaskItemClick(item)
        }
    }

    private fun initWindow() {
        StatusBarHelper.setup(activity)
    }

    // =========================================================
    //  核心逻辑
    // =========================================================

    private fun loadData() {
        mViewModel.loadDailyTasks()
    }

    /**
     * Called from the withdrawResultData observer. Stage 1 success moves to stage 2 and either
     * shows a captcha or submits at once; stage 2 success reloads the list and shows the amount
     * returned by the server.
     */
    fun handleWithdrawResult(isSuccess: Boolean, withdrawResult: WithdrawResult?) {
        if (isPageGone()) return
        if (isSuccess) {
            when (rewardStep) {
                1 -> {
                    rewardStep = 2
                    // The captcha path returns without submitting; the captcha observer later
                    // reruns checkWithdrawBinding, which submits with rewardStep already at 2.
                    if (currentItem?.is_verify_captcha == true) {
                        startCaptchaVerify()
                        return
                    }
                    mViewModel.submitWithdraw(
                        withdrawType.toString(),
                        rewardStep.toString(),
                        currentItem?.rule_id.toString(),
                        currentItem?.money.toString()
                    )
                }
                2 -> {
                    if (isPageGone()) return
                    loadData()
                    showWithdrawSuccessDialog(
                        "任务奖励已到账",
                        "+${withdrawResult?.money}",
                        withdrawType
                    )
                }
            }
        }
    }

    /**
     * Picks how to pay out and which prerequisite to satisfy first. Each binding or verification
     * callback calls this method again after updating the local flags, so it runs once per missing
     * prerequisite. A null bind_ali counts as bound, because only an explicit false enters the
     * first two branches.
     */
    private fun checkWithdrawBinding() {
        if (currentItem == null) return
        withdrawType = -1
        val curBindAli = dailyTaskBean?.bind_ali
        val curBindWx = dailyTaskBean?.bind_wx
        // A missing amount is treated as 0.0 and therefore falls below the 0.3 threshold.
        val money = (currentItem?.money ?: 0.0)

        // When neither account is bound, withdrawType stays -1: amounts below 0.3 bind ali, larger
        // ones bind wx. For example, 0.2 starts ali binding and 0.5 starts wx binding. The type is
        // chosen on the rerun after binding succeeds.
        if (curBindAli == false && curBindWx == false) {
            App.setLoading(true)
            if (money < 0.3) {
                withdrawHelper?.bindAlipay()
            } else {
                bindHelper?.startBind(LimitSqhbEvent.BIND_POSITION.toString())
            }
            return
        }
        // With ali unbound but wx bound, an amount of 0.2 still asks for ali binding as type 2,
        // while 0.5 goes ahead as type 1. When bind_ali is not false the type is 2 whatever the
        // amount.
        if (curBindAli == false) {
            if (money < 0.3) {
                withdrawType = 2
                App.setLoading(true)
                withdrawHelper?.bindAlipay()
                return
            }
            withdrawType = 1
            if (dailyTaskBean?.bind_wx == false) {
                App.setLoading(true)
                bindHelper?.startBind(LimitSqhbEvent.BIND_POSITION.toString())
                return
            }
        } else {
            withdrawType = 2
        }
        // Phone verification comes last, before any submit; a successful verification clears
        // is_verify_phone and calls this method again.
        if (currentItem?.is_verify_phone == true) {
            checkPhonePermissionAndVerify()
            return
        }
        mViewModel.submitWithdraw(
            withdrawType.toString(),
            rewardStep.toString(),
            currentItem?.rule_id.toString(),
            currentItem?.money.toString()
        )
    }

    private fun refreshAfterDelay() {
        if (isPageGone()) return
        // Stops the spinner after 4 seconds even if no data has been emitted; the observer also
        // stops it on the first emission.
        mDatabind.root.postDelayed({
            if (isPageGone()) return@postDelayed
            mDatabind.refreshLayout.isRefreshing = false
        }, 4000L)
        loadData()
    }

    // =========================================================
    //  任务点击
    // =========================================================

    private fun onTaskItemClick(item: DailyTaskBean.ItemBean) {
        // 新任务用rule_id跳转，老任务用scheme跳转
        if ((item.rule_id ?: 0) > 0) {
            // A null rule_id counts as 0, so only tasks with a positive id use the rule-driven
            // flow, and the url is ignored for them.
            handleTaskItem(item)
            return
        }
        // 老任务逻辑
        val scheme = item.url ?: ""
        // Url routing applies only when the url has a query. The query key is matched against
        // fixed values, and any key not listed is passed to DispatchActivity.
        if (UrlUtils.hasQuery(scheme)) {
            val schemeKey = UrlUtils.getQuery(scheme)
            // For this scheme the named package is launched with the url; if the package is not
            // installed, a reward video is shown instead.
            if (!TextUtils.isEmpty(scheme) && scheme.startsWith("openapp.jdmobile:")) {
                if (AppLaunchUtils.isInstalled(mActivity, "com.jingdong.app.mall")) {
                    AppLaunchUtils.launch(mActivity, "com.jingdong.app.mall", scheme)
                } else {
                    showRewardAd()
                }
                return
            } else if (schemeKey == "rewardVideo") {
                // 激励视频
                showRewardAd()
                return
            } else if (schemeKey == "qwccy") {
                // These keys do not open an activity; they post a HomeViewPageEvent asking the
                // home screen to switch to the matching page.
                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
                return
            } else if (schemeKey == "dati") {
                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_DT_PAGE))
                return
            } else if (schemeKey == "qunhongbao") {
                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE))
                return
            } else if (schemeKey == "chouhongbao") {
                val intent = Intent(context, InnerSplashActivityNew::class.java)
                // EXTRA_TYPE selects what InnerSplashActivityNew opens: 3 here, 0 for flop, and 2
                // for index_guideLottery and for rule 6 in jumpToTask.
                intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 3)
                mActivity.startActivity(intent)
                return
            } else if (schemeKey == "flop") {
                val intent = Intent(context, InnerSplashActivityNew::class.java)
                intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 0)
                mActivity.startActivity(intent)
                Analytics.getInstance().onEvent(App.instance, "homepg_luckycard_click")
                return
            } else if (schemeKey == "byxjhb") {
                val intent = Intent(context, CashRedEnvelopeActivity::class.java)
                mActivity.startActivity(intent)
                return
            } else if (schemeKey == "index_guideLottery") {
                val intent = Intent(context, InnerSplashActivityNew::class.java)
                intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 2)
                mActivity.startActivity(intent)
                return
            } else if (schemeKey == "index_guideLottery") {
                val intent = Intent(context, InnerSplashActivityNew::class.java)
                intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 2)
                mActivity.startActivity(intent)
                return
            } else if (schemeKey.contains("appInstall")) {
                if (TextUtils.isEmpty(scheme)) return
                val appUrl = parseUrlParam(scheme)
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(appUrl)
                    mActivity.startActivity(intent)
                } catch (e: Exception) {
                    // Failures from startActivity, such as having no app to handle the link, are
                    // only printed.
                    e.printStackTrace()
                }
                return
            } else {
                // Any other key goes to DispatchActivity with the task's reward gold and
                // REWARD_POSITION, so a reward earned there can come back through onRewardVideo.
                DispatchActivity.start(
                    mActivity,
                    schemeKey,
                    "${item.rewardGold}",
                    LimitSqhbEvent.REWARD_POSITION
                )
            }
        } else if (!TextUtils.isEmpty(scheme) && (scheme.startsWith("tbopen://") || scheme.startsWith("tmall://") || scheme.startsWith(
                "taobao://"
            ) || scheme.startsWith("m.taobao.com"))
        ) {
            // Urls with any of these prefixes open the named package when it is installed, and
            // otherwise fall back to a reward video.
            if (AppLaunchUtils.isInstalled(mActivity, "com.taobao.taobao")) {
                AppLaunchUtils.launch(mActivity, "com.taobao.taobao", scheme)
            } else {
                showRewardAd()
            }
        } else {
            // 处理打开外链H5任务，title含"红包雨"则打开红包雨页面
            val curH5Title = item.title ?: ""
            // The title check runs first, so a title containing this phrase opens the red envelope
            // rain page even when the url has another scheme.
            if (!TextUtils.isEmpty(item.title) && curH5Title.contains("红包雨")) {
                BaseReplaceFragmentActivity.start(RedHomeFragment(), mActivity)
            } else if (scheme.startsWith("alipays:")) {
                // 判断链接是否以alipays开头，如果是，判断是否安装了支付宝APP，没有安装引导用户去下载
                try {
                    // If no installed app can handle the scheme, startActivity throws, and the
                    // catch offers a download page in a dialog.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme))
                    mActivity.startActivity(intent)
                } catch (e: Exception) {
                    AlertDialog.Builder(context)
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton(
                            "立即安装"
                        ) { _, _ ->
                            val alipayUrl = "https://d.alipay.com"
                            val uri = Uri.parse(alipayUrl)
                            mActivity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }
                        .setNegativeButton("取消", null).show()
                }
            }
            // 使用WebView打开H5任务
            else {
                if (scheme.contains("hpfx")) {
                    // Links containing "hpfx" also post a TabSwitchEvent before the WebView opens.
                    EventBus.getDefault().post(TabSwitchEvent(11, 1))
                }
                val webIntent = Intent(context, WebViewActivity::class.java)
                val bundle = Bundle()
                // WebViewActivity reads these keys; a missing viewTime is sent as 0 and a missing
                // hasGot as false.
                bundle.putString("Url", scheme)
                bundle.putString("Title", curH5Title)
                bundle.putString("TaskId", "${item.task_id}")
                bundle.putString("Task", "cashRed")
                bundle.putInt("ViewTime", item.viewTime ?: 0)
                bundle.putBoolean("HasGot", item.hasGot ?: false)
                webIntent.putExtras(bundle)
                mActivity.startActivity(webIntent)
            }
            // The click is reported after any of the three branches above, provided the title is
            // not empty.
            if (!TextUtils.isEmpty(curH5Title)) {
                Analytics.getInstance().reportEvent(
                    App.instance,
                    "homepg_h5ad_click",
                    curH5Title
                )
            }
        }
    }

    private fun handleTaskItem(item: DailyTaskBean.ItemBean) {
        // Missing counts become -1, and -1 in finish_num means the task has not been taken yet.
        val finishNum = item.finish_num ?: -1
        val needNum = item.need_num ?: -1
        // && binds tighter than ||, so the event fires either for an untaken task whatever is_tx
        // says, or for a finished task with is_tx false. Rule ids outside 1, 3, 4 and 6 report an
        // empty event name.
        if (finishNum == -1 || (finishNum > 0 && finishNum >= needNum) && item.is_tx == false) {
            val curRuleID = item.rule_id
            val curEvent = when (curRuleID) {
                1 -> "47_cdyb_mdsj"
                6 -> "48_cdyb_mdsj"
                3 -> "49_cdyb_mdsj"
                4 -> "50_cdyb_mdsj"
                else -> ""
            }
            Analytics.getInstance().onEvent(App.instance, curEvent)
        }
        // An unfinished task is started or continued. For example, finish -1 of 5 calls takeTask
        // first, while 2 of 5 opens the task directly. Rule 3 is refused while its countdown is
        // positive.
        if (finishNum < needNum) {
            if (item.rule_id == 3) {
                val countdown = item.countdown ?: 0
                if (countdown > 0) {
                    ToastHelper.show("红包雨冷却中，请稍后再来!", false)
                    return
                }
            }
            handleTaskAction(item, isDoWithdraw = false, isOwnerToFinish = finishNum < 0)
            return
        }
        // Only an explicit false starts the withdrawal, so is_tx true or null leaves the click
        // with no effect.
        if (item.is_tx == false) {
            if (item.rule_id == 1) {
                // 标记成语任务已提现
                SpHelper.put("KEY_IDIOM_TASK_WITHDRAWED", true)
            }
            handleTaskAction(item, isDoWithdraw = true, isOwnerToFinish = false)
        }
    }

    private fun handleTaskAction(
        item: DailyTaskBean.ItemBean,
        isDoWithdraw: Boolean,
        isOwnerToFinish: Boolean
    ) {
        if (isPageGone()) return
        // Stored before anything asynchronous starts, because the observers and callbacks read
        // currentItem instead of receiving the item.
        currentItem = item
        if (isDoWithdraw) {
            // Each new withdrawal starts at stage 1, even if an earlier chain stopped at stage 2.
            rewardStep = 1
            checkWithdrawBinding()
        } else {
            if (isOwnerToFinish) {
                // The task is opened later by the taskTakenData observer, once the server confirms
                // it was taken.
                mViewModel.takeTask(currentItem?.rule_id.toString())
                return
            }
            jumpToTask(item)
        }
    }

    // =========================================================
    //  工具方法
    // =========================================================

    private fun parseUrlParam(url: String): String {
        if (TextUtils.isEmpty(url)) return ""
        val decoded = URLDecoder.decode(url)
        if (TextUtils.isEmpty(decoded)) return ""
        val split = decoded.split("&".toRegex())
        var url = ""
        for (s in split) {
            if (!TextUtils.isEmpty(s) && s.startsWith("url=")) {
                url = s.substring("url=".length)
                break
            }
        }
        return url
    }

    /**
     * Public because the taskTakenData observer and the energy dialog also call it. Rule ids other
     * than 1, 3, 4 and 6 do nothing.
     */
    fun jumpToTask(item: DailyTaskBean.ItemBean?) {
        if (isPageGone()) return
        if (item == null) return
        when (item.rule_id) {
            1 -> {
                // Status 1 only switches the home page. Status 2 opens AnswerQYActivity without
                // checking lives. Any other status needs lives above 0: with no lives and
                // video_day_num at or below 0 only a toast is shown, otherwise the energy dialog
                // appears.
                val status = item.bmCgStatus
                if (status != 1) {
                    if (status != 2) {
                        if ((item.lives ?: 0) <= 0 && !isPageGone()) {
                            if ((item.video_day_num ?: 0) <= 0) {
                                ToastHelper.show("可领取的体力值已领取完毕！")
                            } else {
                                showEnergyOverDialog()
                            }
                            return
                        }
                    }
                    if (status != 2) {
                        BaseReplaceFragmentActivity.start(AnswerIdiomNewFragment(), activity)
                    } else {
                        activity?.startActivity(Intent(activity, AnswerQYActivity::class.java))
                    }
                } else {
                    EventBus.getDefault()
                        .post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
                }

            }
            3 -> {
                // 跳转到红包雨
                BaseReplaceFragmentActivity.start(RedHomeFragment(), mActivity)
            }
            4 -> {
                // 跳转到红包页面
                val intent = Intent(activity, RedEnvelopesActivity::class.java)
                activity?.startActivity(intent)
            }
            6 -> {
                val intent = Intent(context, InnerSplashActivityNew::class.java)
                intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 2)
                mActivity.startActivity(intent)
            }
        }
    }

    private fun startCaptchaVerify() {
        // The loading indicator goes on before anything else; when captcha_id is empty, no captcha
        // starts.
        App.setLoading(true)
        if (captchaListener == null) {
            // Built on first use and kept, so every later captcha reuses this listener and its
            // references to currentItem and mViewModel.
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    LogUtils.d(
                        this@TaskFragment.tag,
                        "Guide 8874 onClose 用户关闭验证码 "
                    )
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        LogUtils.d(
                            this@TaskFragment.tag,
                            "YiDunVerify onClose 用户关闭验证码 "
                        )
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        LogUtils.d(
                            this@TaskFragment.tag,
                            "YiDunVerify onClose 校验通过，流程自动关闭 "
                        )
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        LogUtils.d(
                            this@TaskFragment.tag,
                            "YiDunVerify onClose loading关闭"
                        )
                    }
                }

                override fun onError(code: Int, msg: String) {
                    LogUtils.d(this@TaskFragment.tag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    LogUtils.d(this@TaskFragment.tag, "YiDunVerify onReady")
                }

                // A non-empty validate token is checked by the server together with the task's
                // captcha id, and the outcome comes back through captchaResultData; an empty token
                // goes to onCaptchaFailed.
                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtils.d(
                        this@TaskFragment.tag,
                        "YiDunVerify result = $result validate = $validate msg = $msg"
                    )
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtils.d(this@TaskFragment.tag, "YiDunVerify 验证成功 ")
                        currentItem ?: return
                        mViewModel.verifyCaptcha(validate, currentItem?.captcha_id ?: "")
                    } else {
                        LogUtils.d(this@TaskFragment.tag, "YiDunVerify 验证失败 ")
                        mViewModel.onCaptchaFailed()
                    }
                }
            }
        }
        val captchaId = currentItem?.captcha_id
        // Strict mode is used only when verify_mode equals the MODE_CAPTCHA name; any other value,
        // including null, selects the no-sense mode.
        val modeTypeCaptcha =
            CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == currentItem?.verify_mode
        if (!captchaId.isNullOrEmpty()) {
            LogUtils.d(
                tag,
                "YiDunVerify captchaId = $captchaId isModeCaptcha = $modeTypeCaptcha"
            )
            val configuration = CaptchaConfiguration.Builder()
                .captchaId(captchaId) // 验证码id
                .mode(
                    if (modeTypeCaptcha) {
                        CaptchaConfiguration.ModeType.MODE_CAPTCHA
                    } else {
                        CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                    }
                ) // 设置验证模式
                .listener(captchaListener) // 设置事件监听回调
                .timeout(10000) // 加载验证码最大超时时间
                .debug(App.isDebug()) // 是否开启调试
                .build(activity) // 传入关联的activity
            Captcha.getInstance().init(configuration).validate()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        // isFree is true when no free power is configured, and when free power exists it is false
        // only if free_power_num_admin is "1". For example, 2 with "1" gives false and 0 gives
        // true.
        if (energyOverDialog == null) {
            val freeNum = currentItem?.free_power_num ?: 0
            val isFree = if (freeNum > 0) currentItem?.free_power_num_admin != "1" else true
            energyOverDialog = DialogUtils.createBuilder(activity!!)
                .maxWidth(ScreenUtils.getScreenWidth(activity) - DensityUtils.dp(40))
                .asCustom(
                    EnergyOverDialog(activity!!, isFree) {
                        // 免费领能量
                        QdRequestHelper().fetchDefaultBody(
                            SuccessFailCallbackWrapper<Any>(
                                { result ->
                                    if (!isPageGone()) {
                                        energyOverDialog?.dismiss()
                                        ToastHelper.show("免费领能量成功！")
                                        // After free energy is granted, the same task is opened
                                        // again, and this time it passes the lives check if the
                                        // grant took effect. The failure lambda is empty, so a
                                        // failed request leaves the dialog open.
                                        jumpToTask(currentItem)
                                    }
                                }
                            ) {})
                    }
                )
        }
        energyOverDialog?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawSuccessDialog(title: String, money: String, type: Int) {
        // The dialog width is the screen width minus 40dp, as for the energy dialog.
        DialogUtils.createBuilder(activity!!)
            .maxWidth(ScreenUtils.getScreenWidth(activity) - DensityUtils.dp(40))
            .asCustom(TaskWithdrawSuccessDialog(activity!!, title, money, null, type)).show()
    }

    private fun checkPhonePermissionAndVerify() {
        val permissionsNeeded = mutableListOf<String>()
        // On API 30 and later the phone-number permission is requested; earlier versions use
        // READ_PHONE_STATE.
        val phonePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
        try {
            if (ContextCompat.checkSelfPermission(
                    mActivity,
                    phonePermission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsNeeded.add(phonePermission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // When the permission is already granted, the token is fetched directly; otherwise the
        // launcher asks for it and fetches the token in its callback.
        if (permissionsNeeded.isEmpty()) {
            YiDunAuthUtil.getInstance().getPhoneToken { token, carrier ->
                if (isPageGone()) return@getPhoneToken
                // Both token and carrier must be non-empty to verify through the server; otherwise
                // the user is sent to SMS verification, whose success arrives as a
                // UserVerityEvent.
                if (token.isNotEmpty() && carrier.isNotEmpty()) {
                    mViewModel.verifyPhone(token, carrier)
                } else {
                    openMessageAuth()
                }
            }
        } else {
            permissionLauncher?.launch(permissionsNeeded.toTypedArray())
        }
    }

    private fun registerPermissionLauncher() {
        // The callback ignores the permissions map and fetches a token whatever the user answered,
        // so a denial still ends in either server verification or the SMS page.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            YiDunAuthUtil.getInstance().getPhoneToken { token, carrier ->
                if (isPageGone()) return@getPhoneToken
                if (token.isNotEmpty() && carrier.isNotEmpty()) {
                    mViewModel.verifyPhone(token, carrier)
                } else {
                    openMessageAuth()
                }
            }
        }
    }

    private fun openMessageAuth() {
        if (isPageGone()) return
        val authIntent = Intent(activity, MessageAuthActivity::class.java)
        // onUserVerityEvent compares this "position" extra with tag to recognise its own
        // verification.
        authIntent.putExtra("position", tag)
        activity?.startActivity(authIntent)
    }

    private fun showRewardAd() {
        val presenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
        val request = AdRequest(mActivity, 9000)
        // The request is tagged with REWARD_POSITION, the same code onRewardVideo checks before
        // claiming gold.
        request.setParams(LimitSqhbEvent.REWARD_POSITION, "", "")
        request.setListener(null)
        presenter.showAd(mActivity, request.build(), RewardAdListener(request))
    }
}
