/*
 * Binds the home screen's header item: a battery view with a charging reward, the user's gold, up
 * to four floating task slots, a lucky red packet countdown, a rotating strip of recommended apps
 * and several entry buttons. The binder creates each ViewHolder and registers a battery receiver
 * when an item attaches. onBindViewHolder then copies NewHomeMainUserInfo into the holder's views
 * and state. Each ViewHolder routes clicks to activities, EventBus events or the
 * HomeHeaderListener. It subscribes to EventBus and two LiveData streams only while its countdown
 * view is attached. Charging reward steps come from a delayed Handler message queued at bind time,
 * and each wave refill of the battery view launches a coin flight animation.
 */
package com.garrilix.walk.home.view.binder

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.app.App
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.EventTaskClick
import com.garrilix.common.bean.walk.GetTaskListEvent
import com.garrilix.common.bean.walk.GuideTouchEvent
import com.garrilix.common.bean.walk.HomeListCornersEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.JumpAppDataBean
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.GuideCloseEvent
import com.garrilix.common.event.LimitSqhbEvent
import com.garrilix.common.event.SignEvent
import com.garrilix.common.event.TaskRedEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.receiver.BatteryChangingReceiver
import com.garrilix.common.utils.AppInstallUtils
import com.garrilix.common.utils.AppOpenUtils
import com.garrilix.common.utils.ChannelUtils
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.NetworkUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common.widget.TuiAAdTaskWrapper
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ItemAppFlowBinding
import com.garrilix.walk.databinding.MainChargeItemLayoutBinding
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.InnerSplashActivityNew
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import com.garrilix.walk.home.view.HomeBatteryView
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.utils.BatteryUtils
import com.garrilix.walk.utils.MoneyUtils
import com.garrilix.walk.utils.TimeUtils
import com.drakeet.multitype.ItemViewBinder
import me.hgj.jetpackmvvm.ext.util.getLayoutInflater
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityUtils
import unnamed.Analytics
import unnamed.ApkDownloadManager
import unnamed.BezierEvaluator
import unnamed.GlideImageLoader
import unnamed.HomeContract
import unnamed.HomeHeaderListener
import unnamed.LogUtils
import unnamed.SpHelper
import unnamed.UiRunnable
import unnamed.UiThread
import unnamed.UserInfoManager
import unnamed.dpToPx
import unnamed.onSingleClickListener

/**
 * 首页头部汇总
 */
class MainChargeItemViewBinder constructor(
    private val mContext: Context,
    private val mPresenter: NewHomeStepPresenter,
    private val mFlowTopListener: HomeHeaderListener
) :
    ItemViewBinder<NewHomeMainUserInfo, MainChargeItemViewBinder.ViewHolder>() {
    /**
     * Companion fields are static, so every binder and holder reads and writes the same values.
     * onBindViewHolder resets lmkhbPosition to -1 and then sets it to the zero-based slot of the
     * first "lmkhb" task. refreshObserver and onGuideTouchEvent read that index to find the slot.
     */
    companion object {
        //标识悬浮红包的位置
        var lmkhbPosition = -1

        /**
         * Set by refreshObserver from the chargeAnimEvent value. While it is true,
         * onBindViewHolder clears the shake that bindTaskItem just started on the lmkhb slot, so
         * that slot stays still across rebinds.
         */
        private var chargeAnimating = false
    }

    /**
     * Assigned from ApkDownloadManager.getInstance in downloadApk and null before the first
     * download attempt. onClickJumpApp checks isDownloading on it so a second download is refused
     * while one is running.
     */
    private var apkDownloader: ApkDownloadManager? = null//下载详情的app
    /**
     * One receiver per binder. It is registered in onViewAttachedToWindow and unregistered when the
     * item leaves the window (also when its screen is destroyed) and in the recycle callback.
     */
    private val batteryReceiver: BatteryChangingReceiver by lazy { BatteryChangingReceiver() }
    /**
     * Makes the "cashicon-show" analytics event fire at most once per binder, on the first bind
     * where any slot holds a "zfblxj" task.
     */
    private var cashIconShown = false
    /**
     * Removed from appViewModel.batteryChangeEvent and cleared in onViewRecycled.
     */
    private var chargeObserver: Observer<Boolean>? = null
    /**
     * Lets postHomeInitEvent be scheduled only once per binder, on the first bind that passes the
     * null data check.
     */
    private var firstBind = true

    /**
     * Null-tolerant wrapper that startShakeAnimation uses before it restarts a slot's animation.
     */
    private fun clearViewAnimation(rootView: View?) {
        if (rootView == null) {
            return
        }
        rootView.clearAnimation()
    }

    /**
     * Holds the four views of one task slot together with the task last bound to it. enabled is
     * false while the task is cooling down, and onClick checks it before dispatching.
     */
    class TaskItemHolder(
        val rootView: ViewGroup,
        val contentView: ImageView,
        val titleView: TextView,
        val tagView: ImageView
    ) {

        var taskBean: MainHeaderTaskBean? = null
        var enabled = true
    }

    /**
     * Handles item clicks and HomeContract callbacks, and listens to the countdown view's attach
     * state. It owns the reward handler, the coin views and two LiveData observers, and registers
     * or drops them as that view enters or leaves the window.
     */
    class ViewHolder(itemView: View, private val mContext: Context) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener, HomeContract,
        View.OnAttachStateChangeListener {
        /**
         * Every holder field below reads from this binding, so it has to be declared first; Kotlin
         * initializes properties in declaration order.
         */
        val viewBinder: MainChargeItemLayoutBinding = MainChargeItemLayoutBinding.bind(itemView)
        /**
         * Dispatches by view id. A click on a task slot finds its holder by matching the id
         * against the taskViews roots, then branches on the bound task's type. The bottom entries,
         * help, feedback and countdown clicks each have their own branch.
         */
        override fun onClick(v: View) {

            val context = itemView.context ?: return

            val id = v.id

            if (id == R.id.withdrawTv) {
                // Opens InnerSplashActivityNew with EXTRA_TYPE 10. The chb_img and charge_img
                // branches open the same activity with 3 and 4.
                val intent = Intent(context, InnerSplashActivityNew::class.java)
                intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 10)
                context.startActivity(intent)
                Analytics.getInstance().onEvent(App.instance, "23_cdyb_mdsj")
            } else if (id == R.id.task_lay_right_top ||
                id == R.id.task_lay_right_bottom ||
                id == R.id.task_lay_left_bottom ||
                id == R.id.task_lay_left_top
            ) {
                // Clicks on task slots are dropped when ClickUtils.canClick returns false; the
                // other buttons in this handler skip that check.
                if (!ClickUtils.canClick()) {
                    return
                }
                // A slot with no bound task ignores the click entirely, with no toast and no
                // analytics.
                val taskItem = taskViews.find { it.rootView.id == id } ?: return
                val taskBean = taskItem.taskBean ?: return

                if (!taskItem.enabled) {
                    ToastUtils.showToast("红包冷却中，请稍后再来!")
                    return
                }

                // A type not listed here falls through with no action and no analytics event.
                when (taskBean.type) {

                    "signed" -> {
                        // 点击签到红包任务
                        EventBus.getDefault().post(SignEvent(true, false))

                        Analytics.getInstance().onEvent(App.instance, "27_cdyb_mdsj")
                    }

                    "random" -> {
                        // 到点随机红包任务
                        if (taskBean.remain_num <= 0) {
                            // A remain_num of 0 or below means today's quota is used up; otherwise
                            // the whole bean is sent in a TaskRedEvent.
                            ToastHelper.show("今日领取已达上限，明日再来吧！")
                        } else {
                            EventBus.getDefault().post(TaskRedEvent(taskBean))
                        }

                        Analytics.getInstance().onEvent(App.instance, "28_cdyb_mdsj")
                    }

                    "lmkhb" -> {
                        // The task id becomes a string by concatenation with an empty string. The
                        // "gold" branch sends the same event with POSITION_RED, and the "sqjl"
                        // branch passes true and attaches the bean.
                        EventBus.getDefault()
                            .post(YunDongEvent("" + taskBean.task_id, false, YunDongEvent.POSITION_MONEY_RED))

                        Analytics.getInstance().onEvent(App.instance, "homepg_flowhbicon_click")
                    }
                    "zfblxj" -> {
                        Analytics.getInstance()
                            .reportEvent(App.instance, "cashicon-click", "cashicon-click-count(点击次数)")
                        // This type goes to the HomeHeaderListener instead of EventBus, and only
                        // while remain_num is positive.
                        if (taskBean.remain_num > 0) {
                            flowTopListener?.onTaskClick(taskBean)
                        } else {
                            ToastUtils.showToast("今日领取已达上限，请明日再来~")
                        }
                    }
                    "baiyuan" -> {
                        // Starts the activity from the holder's constructor context, while most
                        // other branches use itemView.context.
                        val intent = Intent(mContext, CashRedEnvelopeActivity::class.java)
                        mContext.startActivity(intent)
                        Analytics.getInstance().onEvent(App.instance, "30_cdyb_mdsj")
                    }
                    "gold" -> {
                        EventBus.getDefault()
                            .post(YunDongEvent("" + taskBean.task_id, false, YunDongEvent.POSITION_RED))

                        Analytics.getInstance().onEvent(App.instance, "25_cdyb_mdsj")
                    }
                    "sqjl" -> {
                        // 手气记录
                        val event = YunDongEvent("" + taskBean.task_id, true, YunDongEvent.POSITION_SHOU_QI)
                        event.bean = taskBean
                        EventBus.getDefault()
                            .post(event)

                        Analytics.getInstance().onEvent(App.instance, "29_cdyb_mdsj")
                    }
                }
            } else if (id == R.id.count_down_lay_1) {
                // The checks run in order: the daily limit flag wins over an ended countdown, and
                // with neither flag set the packet counts as still cooling down.
                if (dailyLimitReached) {
                    ToastUtils.showToast("今日手气红包领取完毕，请明天再来")
                } else if (countdownEnded) {
                    EventBus.getDefault().post(LimitSqhbEvent(true, "limitSqhb", LimitSqhbEvent.FROM_HOME, ""))
                } else {
                    ToastUtils.showToast("手气红包冷却中，请稍后再来")
                }

            } else if (id == R.id.chb_img) {

                val intent = Intent(context, InnerSplashActivityNew::class.java)
                intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 3)
                context.startActivity(intent)

            } else if (id == R.id.qd_img) {
                flowTopListener?.onSignTask(signTask)

            } else if (id == R.id.charge_img) {
                val intent = Intent(context, InnerSplashActivityNew::class.java)
                intent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 4)
                context.startActivity(intent)

            } else if (id == R.id.stepClickGetGoldBtn) {
                LogUtils.e("点击这里了", "")
                // Reads remain_reward_gold from the shared charge reward LiveData. A missing bean
                // counts as 0, so the limit toast shows until reward data arrives.
                val canRemainGoldReward = NewHomeStepPresenter.chargeRewardLiveData.value?.remain_reward_gold ?: 0
                if (canRemainGoldReward <= 0) {
                    ToastHelper.show(
                        "太厉害了，您充电赚金币已达到上限，今日后续充电不再下发奖励，次日恢复，请明日继续！",
                        false
                    )
                } else {
                    //点击领取金币奖励
                    EventBus.getDefault().post(EventTaskClick("power_reward_btn"))
                }
                // Which analytics event fires depends on ActivityUtils.isActivityAlive for the
                // holder's context, the same check bindGetGoldState uses to switch the gold
                // button's look.
                if (!ActivityUtils.isActivityAlive(mContext as? Activity)) {
                    Analytics.getInstance().onEvent(App.instance, "33_cdyb_mdsj")
                } else {
                    Analytics.getInstance().onEvent(App.instance, "31_cdyb_mdsj")
                }


            } else if (id == R.id.helpTv) {
                // A null or empty rhzq_url skips opening the page, but the analytics event below
                // still fires.
                val url = userInfo?.data?.rhzq_url ?: ""

                if (!TextUtils.isEmpty(url)) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("Url", url)
                    bundle.putString("Task", "H5")
                    bundle.putString("Title", "如何赚钱")
                    bundle.putBoolean("isShowClose", false)
                    bundle.putBoolean("isShow", false)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }

                Analytics.getInstance().onEvent(App.instance, "24_cdyb_mdsj")

            } else if (id == R.id.feedback_tv) {
                val intent = Intent(context, WebViewActivity::class.java)
                val bundle = Bundle()
                // onBindViewHolder shows this button only when kf_url is non-empty, and it sets
                // userInfo in that same bind.
                bundle.putString("Url", userInfo!!.data.kf_url)
                bundle.putString("Task", "H5")
                bundle.putString("Title", "意见反馈")
                bundle.putBoolean("isShowClose", true)
                intent.putExtras(bundle)
                context.startActivity(intent)

            }
        }

        /**
         * Runs on the main thread, and only while registered in onViewAttachedToWindow. Position 1
         * simulates a click on the gold button and 2 a click on the withdraw text. Position 3
         * clicks the lmkhb slot and does nothing while lmkhbPosition is -1 or out of range.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onGuideTouchEvent(event: GuideTouchEvent) {
            when (event.position) {
                1 -> stepClickGetGoldBtn.performClick()
                2 -> withdrawTv.performClick()
                3 -> {
                    val currentItemView = taskViews.getOrNull(lmkhbPosition)?.rootView
                        ?: return
                    currentItemView.performClick()
                }
            }

        }

        /**
         * These three are assigned on every bind and read by the click branches and the countdown
         * interval listener.
         */
        var userInfo: NewHomeMainUserInfo? = null
        var signTask: HomeSignTask? = null
        var flowTopListener: HomeHeaderListener? = null
        /**
         * Created lazily by startShakeAnimation and shared by every slot of this holder, so all
         * visible slots run the same Animation instance.
         */
        var shakeAnimation: Animation? = null

        // 手气红包倒计时是否已结束
        private var countdownEnded = false
        // 今日手气红包是否已领完
        private var dailyLimitReached = false
        /**
         * Milliseconds left on the countdown, saved when the view detaches and used to restart it
         * on reattach; 0 means there is nothing to resume.
         */
        private var countDownTime = 0L

        /**
         * Last gold value written to userGoldTv; onBindViewHolder compares against it to skip
         * rewriting unchanged text.
         */
        var gold = -1

        /**
         * What code for the delayed charge reward step. onBindViewHolder checks hasMessages with
         * it so only one step is queued at a time.
         */
        val msgWhat = 100012

        /**
         * Bound to the main looper. A msgWhat message posts showChargeGoldNumber onto the gold
         * text view's queue and returns true; any other code returns false as unhandled.
         */
        val handler: Handler = Handler(Looper.getMainLooper()) {
            if (it.what == msgWhat) {
                viewBinder.chargeGoldAnimationTv.post {
                    showChargeGoldNumber()
                }
                return@Handler true
            }
            return@Handler false
        }

        /**
         * One ad wrapper per holder. bindTaskItem attaches it to a "zfbhd" slot and detaches it
         * when that slot is given a different task.
         */
        val tuiAdWrapper = TuiAAdTaskWrapper(mContext)

        /**
         * Order matters: index i is the slot for task position i + 1, and both lmkhbPosition and
         * GuideTouchEvent position 3 index into this list.
         */
        val taskViews: List<TaskItemHolder> = listOf(
            TaskItemHolder(
                viewBinder.taskLayLeftTop,
                viewBinder.taskGoldLeftTop,
                viewBinder.taskNameLeftTop,
                viewBinder.taskGoldLeftTopTag
            ),
            TaskItemHolder(
                viewBinder.taskLayRightTop,
                viewBinder.taskGoldRightTop,
                viewBinder.taskNameRightTop,
                viewBinder.taskGoldRightTopTag
            ),
            TaskItemHolder(
                viewBinder.taskLayLeftBottom,
                viewBinder.taskGoldLeftBottom,
                viewBinder.taskNameLeftBottom,
                viewBinder.taskGoldLeftBottomTag
            ),
            TaskItemHolder(
                viewBinder.taskLayRightBottom,
                viewBinder.taskGoldRightBottom,
                viewBinder.taskNameRightBottom,
                viewBinder.taskGoldRightBottomTag
            ),
        )

        val batteryView: HomeBatteryView = viewBinder.batteryView
        val uidTv: TextView = viewBinder.uidTv


        //充电红包
        val clickCashRedTipsTv: TextView = viewBinder.clickCashRedTipsTv
        val clickCashRedLottie = viewBinder.clickCashRedLav


        //手气红包
        private val countDownLay1 = viewBinder.countDownLay1
        private val countDownView1 = viewBinder.countDownView1
        private val countDownTips1: TextView = viewBinder.countDownTips1
        private val withdrawTv: TextView = viewBinder.withdrawTv

        //金币
        val userGoldTv: TextView = viewBinder.userGoldTv
        val clickGetGoldLay: View = viewBinder.clickGetGoldLay
        val guideLottie = viewBinder.clickGetGoldShouZhiTv
        val clickGetGoldTv = viewBinder.clickGetGoldTv

        //底部
        private val chbImg: ImageView = viewBinder.chbImg
        private val qdImg: ImageView = viewBinder.qdImg
        private val chargeImg: ImageView = viewBinder.chargeImg
        private val helpTv: View = viewBinder.helpTv
        private val stepClickGetGoldBtn: View = viewBinder.stepClickGetGoldBtn
        val feedbackTv: TextView = viewBinder.feedbackTv

        //轮播走马灯
        val vfAppFlow = viewBinder.vfAppFlow
        val clMain = viewBinder.clMain

        /**
         * Runs once per holder. It makes the holder the click listener for every interactive view
         * and installs the countdown and wave callbacks that later binds rely on.
         */
        init {
            for (taskItem in taskViews) {
                taskItem.rootView.setOnClickListener(this)
            }
            stepClickGetGoldBtn.setOnClickListener(this)
            chbImg.setOnClickListener(this)
            qdImg.setOnClickListener(this)
            chargeImg.setOnClickListener(this)
            withdrawTv.setOnClickListener(this)
            countDownLay1.setOnClickListener(this)
            helpTv.setOnClickListener(this)
            feedbackTv.setOnClickListener(this)

            countDownView1.addOnAttachStateChangeListener(this)

            // Each second the remaining milliseconds are written back to the data as whole
            // seconds. For example, 59500 becomes 59, so a rebind from the same data restarts at
            // the current time rather than the original.
            countDownView1.setOnCountdownIntervalListener(1000L) { _, remainTime ->
                userInfo?.data?.sqhb_residuetime = remainTime.toInt() / 1000
                LogUtils.d("MainFlowTopItemViewBinder", "mLuckCountDownView onInterval  SqhbResiduetime = $remainTime")
            }

            // When the countdown ends, the timer hides and the tip shows the claim text. Both
            // flags are set so the next click posts LimitSqhbEvent.
            countDownView1.setOnCountdownEndListener {
                if (it == null) return@setOnCountdownEndListener
                LogUtils.d("MainFlowTopItemViewBinder", "mLuckCountDownView end RemainTime = ${it.remainTime}")
                countDownView1.visibility = View.GONE
                countDownTips1.visibility = View.VISIBLE
                countDownTips1.text = "立即领取"
                countdownEnded = true
                dailyLimitReached = false
            }

            // Each wave refill in batteryView launches the coin flight.
            batteryView.setWaveAnimatorRepeatListener {
                showChargeCoinAnimation()
            }

        }

        /**
         * Follows GuideMainUtils.chargeAnimEvent. true sets chargeAnimating and stops the lmkhb
         * slot's shake; false clears the flag, shows the slot and restarts its shake. Null values
         * are ignored, and so is the event when lmkhbPosition points at no slot.
         */
        private val refreshObserver: Observer<Boolean> = Observer {
            if (it == null) return@Observer
            val currentItemView = taskViews.getOrNull(lmkhbPosition)?.rootView
                ?: return@Observer
            if (it == true) {
                chargeAnimating = true
                currentItemView.clearAnimation()
            } else {
                chargeAnimating = false
                currentItemView.visibility = View.VISIBLE
                currentItemView.clearAnimation()
                currentItemView.startAnimation(shakeAnimation)
            }
        }

        /**
         * A false value from cashGuideEvent posts GuideCloseEvent(true); true and null do nothing.
         */
        private val cashIconObserver: Observer<Boolean> = Observer {
            if (it == false) {
                EventBus.getDefault().post(GuideCloseEvent(true))
            }
        }

        /**
         * Coin views of the most recent flight. Each showChargeCoinAnimation call removes the
         * previous ones from their parent before creating five new ones.
         */
        val coinViews = mutableListOf<ImageView>()

        /**
         * Attached to countDownView1, so this runs when that view enters a window, and
         * onViewDetachedFromWindow undoes each step. The isRegistered guard is needed because
         * EventBus throws when one subscriber registers twice.
         */
        override fun onViewAttachedToWindow(v: View) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            if (countDownTime > 0L) {
                countDownView1.start(countDownTime)
            }
            // Only slots that are visible get their shake restarted; hidden slots stay still.
            if (shakeAnimation != null) {
                for (taskItem in taskViews) {
                    if (taskItem.rootView.visibility == View.VISIBLE) {
                        taskItem.rootView.clearAnimation()
                        taskItem.rootView.startAnimation(shakeAnimation)
                    }
                }
            }
            GuideMainUtils.chargeAnimEvent.liveData.observeForever(refreshObserver)
            GuideMainUtils.cashGuideEvent.liveData.observeForever(cashIconObserver)
            LogUtils.d("MainFlowTopItemViewBinder", "CountDown onViewAttachedToWindow  CountDownTime = $countDownTime")
        }

        /**
         * remainTime is saved so the next attach can resume the countdown. Removing every handler
         * message also drops a pending charge reward step, which the next bind queues again if
         * charging continues.
         */
        override fun onViewDetachedFromWindow(v: View) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
            countDownTime = countDownView1.remainTime
            LogUtils.d("MainFlowTopItemViewBinder", "CountDown onViewDetachedFromWindow  CountDownTime = $countDownTime")
            GuideMainUtils.chargeAnimEvent.liveData.removeObserver(refreshObserver)
            GuideMainUtils.cashGuideEvent.liveData.removeObserver(cashIconObserver)
            handler.removeCallbacksAndMessages(null)
        }

        override fun onError(errMsg: String) {
            LogUtils.d("MainFlowTopItemViewBinder", "errMsg = $errMsg")
        }

        /**
         * After a gold reward arrives, GetTaskListEvent is posted on the UI thread 1200 ms later.
         */
        override fun onGoldReceived(goldBean: GoldBean, msg: String) {
            UiThread.postDelayed(object : UiRunnable() {
                override fun run() {
                    EventBus.getDefault().post(GetTaskListEvent())
                }
            }, 1200L)
        }

        fun setYundongRed(show: Boolean) {
        }

        /**
         * Starts the lucky red packet's countdown from the seconds the data has left; with none left
         * the packet is claimable at once.
         */
        fun bindLuckCountdown(seconds: Int) {
            // Example: 90 starts the view at 90000 ms with the packet title, while 0 or a negative
            // value stops it and shows the claim text.
            countdownEnded = seconds <= 0
            countDownView1.visibility = if (countdownEnded) View.GONE else View.VISIBLE
            countDownTips1.text = if (countdownEnded) "立即领取" else "手气红包"
            if (countdownEnded) countDownView1.stop() else countDownView1.start(seconds * 1000L)
        }

        /**
         * Adds every_reward_gold to reward_gold, caps it at remain_reward_gold and shows the gain
         * as "+n", never below "+1". Example: 40 + 10 with a cap of 45 stores 45 and shows "+5";
         * already at 45, it shows "+1". After the rise animation the text hides and the same bean
         * is set on the LiveData again.
         */
        private fun showChargeGoldNumber() {
            val liveData = NewHomeStepPresenter.chargeRewardLiveData
            if (liveData.value == null) {
                return
            }

            // If the previous step's animation is still running, this step is dropped without
            // adding gold.
            val anim = viewBinder.chargeGoldAnimationTv.animation
            if (anim != null && anim.hasStarted() && !anim.hasEnded()) {
                return
            }
            val goldTv = viewBinder.chargeGoldAnimationTv
            goldTv.visible()
            val oldValue = liveData.value?.reward_gold ?: 0
            liveData.value?.reward_gold =
                (liveData.value?.reward_gold ?: 0) + (liveData.value?.every_reward_gold ?: 0)
            if ((liveData.value?.reward_gold ?: 0) > (liveData.value?.remain_reward_gold ?: 0)) {
                liveData.value?.reward_gold = liveData.value?.remain_reward_gold ?: 0
            }
            goldTv.text = "+${((liveData.value?.reward_gold ?: 0) - oldValue).coerceAtLeast(1)}"
            playRewardAnimation(goldTv) {
                goldTv.invisible()
                // setValue notifies observers even though the bean is the same mutated instance.
                NewHomeStepPresenter.chargeRewardLiveData.value = liveData.value
            }

        }

        /**
         * Triggered by each wave repeat. It cancels and removes the previous coins, then makes
         * five coins with coinView's layout params and adds them to coinView's parent. They start
         * at 0, 150, 300, 450 and 600 ms and fly from coinView's screen position toward
         * coinTargetView, while the lottie overlay plays once.
         */
        private fun showChargeCoinAnimation() {
            val coinView = viewBinder.coinView
            // Cancels an AnimatorSet kept in the tag, clears view animations and removes the view
            // from its parent; a view with no parent is only cancelled.
            val resetViewAction: (View) -> Unit = {
                if (it.tag != null && it.tag is AnimatorSet) {
                    (it.tag as AnimatorSet).cancel()
                }
                it.clearAnimation()
                (it.parent as? ViewGroup)?.removeView(it)
            }

            for (imageView in coinViews) {
                resetViewAction(imageView)
            }
            coinViews.clear()
            if (coinViews.isEmpty()) {
                for (i in 0..4) {
                    val imageView = ImageView(mContext)
                    imageView.setImageResource(R.mipmap.ic_jinbi_home)
                    coinViews.add(imageView)
                    imageView.layoutParams = coinView.layoutParams
                }
            }
            // Only the difference between the two screen positions is used, and createCoinAnimator
            // applies it to the coin's own x and y in its parent.
            val fromPoint = IntArray(2)
            coinView.getLocationOnScreen(fromPoint)
            val toPoint = IntArray(2)
            viewBinder.coinTargetView.getLocationOnScreen(toPoint)
            val rootParent = coinView.parent as? ViewGroup
            rootParent?.indexOfChild(coinView)
            var delay = 0L

            // 金币依次飞向目标位置
            for (imageView in coinViews) {
                val coinParent = coinView.parent
                if (coinParent is ViewGroup) {
                    coinParent.addView(imageView)
                    imageView.invisible()
                    coinParent.postDelayed({
                        imageView.visible()
                        val animatorSet = createCoinAnimator(imageView, fromPoint, toPoint)
                        animatorSet.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationEnd(animator: Animator) {
                                imageView.invisible()
                                imageView.post { resetViewAction(imageView) }
                            }

                            override fun onAnimationCancel(animator: Animator) {
                                imageView.invisible()
                                imageView.post { resetViewAction(imageView) }
                            }

                            override fun onAnimationRepeat(animator: Animator) {
                            }

                            override fun onAnimationStart(animator: Animator) {
                            }
                        })
                        // Kept in the tag so resetViewAction can cancel this flight when the next
                        // wave starts.
                        imageView.tag = animatorSet
                        animatorSet.start()
                    }, delay)
                    // Each following coin starts 150 ms after the one before.
                    delay += 150
                }


            }
            val lottie = viewBinder.coinLottieView
            // The previous call's listener goes first, so each call leaves one.
            lottie.removeAllAnimatorListeners()
            lottie.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    viewBinder.coinLottieView.post {
                        lottie.invisible()
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    viewBinder.coinLottieView.post {
                        lottie.cancelAnimation()
                        lottie.invisible()
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            lottie.visible()
            // playAnimation is posted so it starts after the visible() call has been applied.
            lottie.post { lottie.playAnimation() }

        }

        // 单个金币的缩放、翻转和沿曲线位移动画
        private fun createCoinAnimator(view: View, fromPoint: IntArray, toPoint: IntArray): AnimatorSet {
            // Runs a 200 ms scale-in, a 1200 ms full turn around Y and a 1200 ms move along a
            // curve, all together, pivoting at the bottom center. Example: from (100, 800) to
            // (300, 200) on screen with the coin at (40, 500) gives offset (200, -600), end (240,
            // -100) and control (240, 250).
            val animatorSet = AnimatorSet()
            view.pivotX = view.width / 2f
            view.pivotY = view.height.toFloat()
            val scaleAnimator = ValueAnimator.ofFloat(0f, 1f)
            scaleAnimator.duration = 200
            scaleAnimator.addUpdateListener {
                view.scaleX = it.animatedValue as Float
                view.scaleY = it.animatedValue as Float
                view.invalidate()
            }
            val rotationAnimator = ValueAnimator.ofFloat(0f, 360f)
            rotationAnimator.duration = 1200
            rotationAnimator.addUpdateListener {
                view.rotationY = it.animatedValue as Float
                view.invalidate()
            }
            val offset = Point(toPoint[0] - fromPoint[0], toPoint[1] - fromPoint[1])
            val startPoint = Point(view.x.toInt(), view.y.toInt())
            val endPoint = Point(startPoint.x + offset.x, startPoint.y + offset.y)
            val controlPoint = Point(endPoint.x, (startPoint.y / 2f).toInt())
            val moveAnimator = ValueAnimator.ofObject(BezierEvaluator(controlPoint), startPoint, endPoint)
            moveAnimator.addUpdateListener {
                val point = it.animatedValue as Point
                view.x = point.x.toFloat()
                view.y = point.y.toFloat()
                view.invalidate()
            }
            moveAnimator.duration = 1200
            animatorSet.playTogether(scaleAnimator, rotationAnimator, moveAnimator)
            return animatorSet
        }

        /**
         * Fades and scales the view in over 500 ms from its bottom center while it rises by its
         * own height over 1000 ms, for example 60 px for a 60 px view. overAction is posted after
         * the set ends, so it runs outside the animation callback.
         */
        fun playRewardAnimation(targetView: View, overAction: () -> Unit) {
            // 清理可能的旧动画
            targetView.clearAnimation()

            // 创建动画集合
            val animationSet = AnimationSet(false) // false = 不共享插值器

            // 缩放动画（从0放大到1）
            val scaleAnim = ScaleAnimation(
                0f, 1f,  // X轴：从0→1
                0f, 1f, // Y轴：从0→1
                targetView.width / 2f, targetView.height.toFloat(),
            ).apply {
                duration = 500 // 缩放时长
            }

            // 透明度动画（从0到1）
            val alphaAnim = AlphaAnimation(0f, 1f).apply {
                duration = 500 // 透明度变化时长
            }

            // 位移动画（向上移动）
            val translateAnim = TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, -targetView.height.toFloat()
            ).apply {
                duration = 1000 // 位移时长
                interpolator = DecelerateInterpolator() // 减速插值器，让上升更自然
            }

            // 将所有动画添加到动画集合
            animationSet.addAnimation(alphaAnim)
            animationSet.addAnimation(scaleAnim)
            animationSet.addAnimation(translateAnim)

            animationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {

                    targetView.post {
                        overAction()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {

                }

            })
            // 启动动画
            targetView.startAnimation(animationSet)
        }

    }

    /**
     * The detach listener belongs to this one view, but it unregisters the single receiver the
     * binder shares, so any item leaving the window stops battery updates until an item attaches
     * again.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        LogUtils.d("MainFlowTopItemViewBinder", "onCreateViewHolder  ")
        val view = inflater.inflate(R.layout.main_charge_item_layout, parent, false)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                batteryReceiver.unregister(mContext)
            }
        })
        return ViewHolder(view, mContext)
    }

    // 注销观察者和电量广播
    override fun onViewRecycled(holder: ViewHolder) {
        // Drops the LiveData observer if one is set and unregisters the battery receiver, the same
        // cleanup the view's detach listener does for the receiver.
        super.onViewRecycled(holder)
        chargeObserver?.let {
            appViewModel.batteryChangeEvent.removeObserver(it)
            chargeObserver = null
        }
        batteryReceiver.unregister(mContext)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Registers the shared receiver, then points its charge callback at this holder.
        batteryReceiver.register(mContext)
        batteryReceiver.setOnChargeChangeListener { onChargeStateChanged(holder, it) }
    }

    private fun onChargeStateChanged(holder: ViewHolder, charging: Boolean?) {
        // A charge state change resets the wave and asks the presenter for the latest status.
        holder.batteryView.resetWave()
        mPresenter.requestChangeStatus()
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        userInfo: NewHomeMainUserInfo

    ) {
        LogUtils.d("MainFlowTopItemViewBinder", "onBindViewHolder  ")
        // With null data the holder keeps everything from its previous bind.
        val data = userInfo.data ?: return
        userInfo.isCache()
        val chargeRewardBean = NewHomeStepPresenter.chargeRewardLiveData.value

        if (chargeRewardBean != null) {
            holder.viewBinder.chargeCoinText.text = Html.fromHtml(
                mContext.getString(
                    R.string.charge_coin_text,
                    "+" + chargeRewardBean.reward_gold.toString()
                )
            )


            // Example: while charging, reward_gold 40 of 45 queues a step, and every_reward_time 5
            // gives a delay of (5 - 1) * 1000 = 4000 ms, while 0 or 1 gives 0 ms. A step already
            // pending is left as is, so rebinding does not speed up the reward.
            val hasNext = chargeRewardBean.reward_gold < chargeRewardBean.remain_reward_gold
            //是否正在充电
            val isCharging = BatteryUtils.isCharging(mContext)
            if (isCharging && hasNext) {

                if (!holder.handler.hasMessages(holder.msgWhat)) {
                    holder.viewBinder.chargeGoldAnimationTv.invisible()
                    val message =
                        holder.handler.obtainMessage(holder.msgWhat)
                    holder.handler.sendMessageDelayed(
                        message,
                        (chargeRewardBean.every_reward_time - 1).coerceAtLeast(0) * 1000L
                    )
                }
            } else {

                // When not charging or once the cap is reached, the pending step is dropped and
                // the floating number hides.
                holder.handler.removeMessages(holder.msgWhat)
                holder.viewBinder.chargeGoldAnimationTv.invisible()
            }

        } else {
            holder.viewBinder.chargeCoinText.text = ""
            holder.viewBinder.chargeGoldAnimationTv.invisible()
        }

        holder.batteryView.resetWave()

        // The feedback button appears only with a kf_url, which the feedback branch in onClick
        // depends on.
        if (TextUtils.isEmpty(userInfo.data.kf_url)) {
            holder.feedbackTv.visibility = View.GONE
        } else {
            holder.feedbackTv.visibility = View.VISIBLE
        }

        //显示id
        holder.uidTv.text = UserInfoManager.getInstance().getUid()

        holder.flowTopListener = mFlowTopListener
        holder.userInfo = userInfo
        holder.signTask = userInfo.homeSignTask
        // The countdown restarts from the data on every bind; the interval listener keeps that
        // value current.
        holder.bindLuckCountdown(data.sqhb_residuetime)
        val jumpApps = userInfo.data.jump_app_data

        val inflater = getLayoutInflater(mContext)
        // The app strip is rebuilt on every bind: flipping stops, old pages are removed and one
        // page per entry is inflated. With no entries or no inflater, the strip's container is
        // hidden instead.
        holder.vfAppFlow.stopFlipping()
        if (jumpApps != null && jumpApps.size > 0 && inflater != null) {
            holder.vfAppFlow.removeAllViews()
            jumpApps.forEach { jumpAppInfo ->
                val binding = ItemAppFlowBinding.inflate(inflater)
                var operation = jumpAppInfo.btn_text
                var content = jumpAppInfo.desc
                // A missing logo falls back to a drawable resource id, which is why logo is typed
                // as Comparable.
                val logo: Comparable<*> = if (TextUtils.isEmpty(jumpAppInfo.logo)) {
                    R.drawable.bg_pic_default
                } else {
                    jumpAppInfo.logo
                }
                GlideImageLoader.loadRoundedCorners(App.instance, logo, binding.ivLogo, 5f)
                if (TextUtils.isEmpty(content)) {
                    content = "暂无描述"
                }
                binding.tvDesc.text = content

                if (TextUtils.isEmpty(operation)) {
                    operation = "去下载"
                }
                binding.tvAction.text = operation
                binding.tvAction.onSingleClickListener { onClickJumpApp(holder, binding.root, jumpAppInfo) }
                holder.vfAppFlow.addView(binding.root)

            }
            // app_lunbo_time is in seconds and defaults to 6, so the interval is 6000 ms. A single
            // page leaves flipping stopped.
            holder.vfAppFlow.flipInterval = (userInfo.data?.app_lunbo_time ?: 6) * 1000
            holder.clMain.visible()
            if (holder.vfAppFlow.childCount > 1) {
                holder.vfAppFlow.startFlipping()
            } else {
                holder.vfAppFlow.stopFlipping()
            }

        } else {
            holder.clMain.gone()
        }
        // 右上角推荐是否需要圆角
        EventBus.getDefault()
            .post(HomeListCornersEvent(jumpApps == null || jumpApps.size <= 0))

        // The text is set only when gold changed. holder.gold starts at -1, so a first bind always
        // sets it.
        if (holder.gold != data.gold) {
            holder.userGoldTv.text = "" + data.gold
        }
        holder.gold = data.gold
        // Reset before the slots are rebound, so a bind with no lmkhb task leaves -1, which the
        // guide handlers treat as no slot.
        lmkhbPosition = -1
        // 先隐藏所有任务入口
        val taskBeanList =
            userInfo.taskBeanList ?: emptyList()
        // All slots are hidden first; bindTaskItem shows only the slots that get a task.
        for (slot in holder.taskViews) {
            slot.rootView.gone()
        }

        for (task in taskBeanList) {
            // task.position is one-based: 1 to 4 map to indexes 0 to 3, and other positions are
            // skipped. When two tasks share a position, the later one wins; when two lmkhb tasks
            // exist, the first in list order sets lmkhbPosition.
            val slot = holder.taskViews.getOrNull(task.position - 1) ?: continue
            bindTaskItem(holder, slot, task)
            //判断是不是悬浮红包
            if (task.type == "lmkhb" && lmkhbPosition == -1) {
                lmkhbPosition = task.position - 1
            }
        }
        // Checks the task held by each of the four slots, including slots hidden in this bind.
        val hasZfbLxj = holder.taskViews.any { it.taskBean?.type == "zfblxj" }
        if (hasZfbLxj && !cashIconShown) {
            cashIconShown = true
            Analytics.getInstance().onEvent(App.instance, "cashicon-show")
        }

        holder.setYundongRed(data.yundong_red_time <= 1)

        bindGetGoldState(holder, data)

        val firstItem = holder.taskViews.getOrNull(0)

        //若在屏幕上也展示时才展示，否则不展示
        if (firstItem != null && data.isShowGuideLmk) {
            // The tip shows only when slot 0 holds an lmkhb task and is on screen. Showing and
            // resuming are posted so they run after the slot's layout.
            if (firstItem.taskBean?.type == "lmkhb" && firstItem.rootView.isShown) {
                firstItem.rootView.post {
                    holder.clickCashRedLottie.visibility = View.VISIBLE
                    holder.clickCashRedTipsTv.visibility = View.VISIBLE
                    holder.clickCashRedLottie.resumeAnimation()
                }
            } else {
                holder.clickCashRedLottie.cancelAnimation()
                holder.clickCashRedLottie.visibility = View.INVISIBLE
                holder.clickCashRedTipsTv.visibility = View.INVISIBLE
            }
        } else {
            holder.clickCashRedLottie.cancelAnimation()
            holder.clickCashRedLottie.visibility = View.INVISIBLE
            holder.clickCashRedTipsTv.visibility = View.INVISIBLE
        }

        // An empty format result leaves the value already stored under KEY_SIGN_RMB_COUNT
        // unchanged.
        val formatCount = MoneyUtils.format(data.sign_hot)
        if (!TextUtils.isEmpty(formatCount)) {
            SpHelper.put("KEY_SIGN_RMB_COUNT", formatCount)
        }

        if (firstBind) {
            firstBind = false
            // MainGuideEvent is posted one second after the first successful bind of this binder.
            holder.itemView.postDelayed({
                postHomeInitEvent()
            }, 1000L)
        }

        // While chargeAnimating is set, this stops the shake that bindTaskItem just started on the
        // lmkhb slot.
        if (chargeAnimating) {
            holder.taskViews.getOrNull(lmkhbPosition)?.rootView?.clearAnimation()
        }


    }

    private fun bindTaskItem(holder: ViewHolder, taskItem: TaskItemHolder, taskBean: MainHeaderTaskBean) {
        // The ad is detached only when a slot that held a "zfbhd" task gets a different bean
        // object. Identity is compared, so rebinding the same bean keeps the ad.
        if (taskItem.taskBean?.type == "zfbhd" && taskItem.taskBean !== taskBean) {
            holder.tuiAdWrapper.detachAd()
        }
        taskItem.taskBean = taskBean
        // A task with times above 1 is in cooldown. times is seconds and becomes milliseconds for
        // formatDuration, so 90 is formatted from 90000. A times of 0 or 1 counts as ready, and
        // the slot shows the task name.
        if (taskBean.times > 1) {
            taskItem.enabled = false
            taskItem.titleView.text = TimeUtils.formatDuration(taskBean.times * 1000)
        } else {
            taskItem.enabled = true
            taskItem.titleView.text = taskBean.name
        }
        // Width returns to WRAP_CONTENT, which undoes the 100 dp width a "zfbhd" task may have set
        // earlier on the same slot.
        val contentView = taskItem.contentView
        val layoutParams = contentView.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView.layoutParams = layoutParams
        taskItem.rootView.visible()
        taskItem.titleView.visible()
        taskItem.tagView.invisible()
        // The tag badge stays hidden unless the type is random, signed or lmkhb; any unlisted type
        // gets the floating gold image.
        when (taskBean.type) {
            "random" -> {
                taskItem.tagView.visible()
                taskItem.tagView.setBackgroundResource(R.mipmap.home_pic_xjttl_tag)
                taskItem.contentView.setImageResource(R.mipmap.home_pic_xjttl)
            }
            "signed" -> {
                taskItem.tagView.visible()
                taskItem.tagView.setBackgroundResource(R.mipmap.home_pic_qdlxj_tag)
                taskItem.contentView.setImageResource(R.mipmap.home_pic_qdlxj)
            }
            "zfblxj" -> taskItem.contentView.setImageResource(R.mipmap.home_pic_zfb_hb)
            "baiyuan" -> taskItem.contentView.setImageResource(R.mipmap.home_pic_byhb)
            "lmkhb" -> {
                taskItem.tagView.visible()
                taskItem.tagView.setBackgroundResource(R.mipmap.ic_xuanfuhongbao_tag)
                taskItem.contentView.setImageResource(R.mipmap.ic_xuanfuhongbao_bg)
            }
            "zfbhd" -> {
                val adView = taskItem.contentView
                val adLayoutParams = adView.layoutParams
                adLayoutParams.width = 100f.dpToPx()
                adView.layoutParams = adLayoutParams
                holder.tuiAdWrapper.attachAd(taskItem.contentView, taskBean, 1)
                taskItem.titleView.gone()
            }
            else -> taskItem.contentView.setImageResource(R.mipmap.ic_xuanfujinbi_bg)
        }
        // Every slot that gets a task shakes; startShakeAnimation leaves a slot alone if it is
        // already shaking.
        startShakeAnimation(holder, taskItem.rootView)
    }

    private fun bindGetGoldState(holder: ViewHolder, data: NewHomeMainUserInfo.NewHomeMainUserInfoDataBean) {
        // Switches between two gold button looks on ActivityUtils.isActivityAlive. When it returns
        // false, the animated clickGetGoldTv2 plays and clickGetGoldTv is hidden; otherwise it is
        // the reverse. The lottie calls are posted to run after layout.
        if (!ActivityUtils.isActivityAlive(mContext as? Activity)) {
            //当activity不可见的时候
            holder.clickGetGoldLay.post {
                val clickGetGoldTv2 = holder.viewBinder.clickGetGoldTv2
                clickGetGoldTv2.visible()
                holder.viewBinder.clickGetGoldTv2.resumeAnimation()
            }
            holder.clickGetGoldTv.invisible()
        } else {
            holder.clickGetGoldLay.post {
                holder.viewBinder.clickGetGoldTv2.cancelAnimation()
                val clickGetGoldTv2 = holder.viewBinder.clickGetGoldTv2
                clickGetGoldTv2.invisible()
            }
            holder.clickGetGoldTv.visible()
        }

        //点击充电赚的lottie正在播放不要影响里面的动画
        if (holder.clickCashRedLottie.visibility != View.VISIBLE) {
            // The guide hand follows the same check, but only while the cash red lottie is not
            // visible.
            if (!ActivityUtils.isActivityAlive(mContext as? Activity)) {
                holder.guideLottie.visible()
                holder.clickGetGoldLay.post { holder.guideLottie.resumeAnimation() }
            } else {
                holder.guideLottie.invisible()
                holder.guideLottie.cancelAnimation()
            }

        }

    }

    private fun startShakeAnimation(holder: ViewHolder?, rootView: View?) {
        if (rootView != null && holder != null) {
            // Builds the holder's shake once: a 15 px downward move of 500 ms that reverses and
            // repeats forever.
            if (holder.shakeAnimation == null) {
                val shake = TranslateAnimation(0f, 0f, 0f, 15f)
                shake.duration = 500
                shake.repeatMode = Animation.REVERSE
                shake.repeatCount = Animation.INFINITE
                holder.shakeAnimation = shake
            }
            // A slot is restarted only if it runs another animation or none, or if its shake has
            // not started or has ended, so a slot already shaking keeps its phase.
            if (rootView.animation != holder.shakeAnimation || !rootView.animation.hasStarted() || rootView.animation.hasEnded()) {
                clearViewAnimation(rootView)
                rootView.startAnimation(holder.shakeAnimation)
            }
        }
    }

    private fun postHomeInitEvent() {
        EventBus.getDefault().post(MainGuideEvent(0, "首页数据初始化"))
    }


    private fun downloadApk(jumpApp: JumpAppDataBean?) {
        // A null or empty link only shows a toast. Otherwise a download starts when the manager is
        // idle, saved under this app's name plus ".apk" and with no notification.
        if (TextUtils.isEmpty(jumpApp?.down_link)) {
            ToastHelper.show("下载链接为空！")
            return
        }
        apkDownloader = ApkDownloadManager.getInstance(mContext)
        if (apkDownloader == null || !apkDownloader!!.isDownloading()) {
            apkDownloader?.let { downloader ->
                downloader.setApkName(App.instance.getString(R.string.app_name) + ".apk")
                downloader.setApkUrl(jumpApp?.down_link)
                downloader.setShowNotification(false)
                downloader.setApkDescription(jumpApp?.desc)
                downloader.setSmallIcon(R.mipmap.ic_launcher)

                downloader.download()
            }
        }
    }

    /**
     * An installed app is opened and its page is removed from the strip. Otherwise the store
     * listing opens when the flag for the device's channel is on. Failing both, a confirmed direct
     * download runs, unless the activity is destroyed, the network is down or another download is
     * running.
     */
    private fun onClickJumpApp(
        holder: ViewHolder,
        itemView: View,
        jumpApp: JumpAppDataBean?
    ) {
        // 唤醒APP
        val packageName = jumpApp?.pkg_name ?: ""
        val downLink = jumpApp?.down_link ?: ""
        val ydAppId = jumpApp?.yd_app_id

        val isInstalled = AppInstallUtils.isInstalled(packageName)
        if (isInstalled) {
            holder.vfAppFlow.removeView(itemView)
            AppInstallUtils.openApp(packageName, ydAppId ?: 0)
        } else {
            // && binds tighter than ||, so each line pairs one channel check with its own flag.
            if (ChannelUtils.isXiaomi() && jumpApp?.online_xiaomi == true ||
                ChannelUtils.isHuawei() && jumpApp?.online_huawei == true ||
                ChannelUtils.isOppo() && jumpApp?.online_oppo == true ||
                ChannelUtils.isVivo() && jumpApp?.online_vivo == true
            ) {
                AppOpenUtils.openAppMarket(mContext, packageName, downLink)
            } else {
                if (mContext is Activity && mContext.isDestroyed) {
                    return
                }
                if (apkDownloader == null || !apkDownloader!!.isDownloading()) {
                    if (!NetworkUtils.isNetworkAvailable(mContext)) {
                        ToastHelper.show("当前网络不可用")
                        return
                    }
                    DialogUtils.showConfirmDialog(mContext, "确定下载该app?") {
                        downloadApk(jumpApp)
                    }
                } else {
                    ToastHelper.show("请等待上个下载完成")
                }
            }
        }
    }


}
