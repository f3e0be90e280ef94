/*
 * Runs a cash-prize lottery screen. The view model loads the lottery info, and the observers use
 * it to fill the prize grid, the remaining-draw counter, the marquee and the start button. A draw
 * starts from the start button, from grid position 4, or automatically. Each result arrives
 * through lotteryResult and opens a gold dialog, a cash-withdraw dialog, or a gift animation
 * followed by a rewarded video. Auto mode is a stored flag re-read from SpHelper, and every
 * continuation point calls startAutoLotteryIfReady, which draws only while draws remain.
 */
package com.garrilix.walk.plays.fragment

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.AdapterView
import com.common.withdraw.dialog.WithdrawSuccessNewDialog
import com.common.withdraw.tixian.WithdrawBaseFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.app.App
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.WithdrawInfoData
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentNineLotteryBinding
import com.garrilix.walk.dialog.HomeRandomTxDialog
import com.garrilix.walk.dialog.ShowGoldDialogFragment
import com.garrilix.walk.plays.viewmodel.NineLotteryViewModel
import unnamed.AdConfig
import unnamed.EventCenter
import unnamed.JsonUtil
import unnamed.LotteryAdapter
import unnamed.SpHelper
import unnamed.StatusBarPaddingHelper
import unnamed.StatusBarUtils

// 抽现金大奖
class NineLotteryFragment : WithdrawBaseFragment<NineLotteryViewModel, FragmentNineLotteryBinding>() {

    private val TAG = "NineLotteryFragment"
    /**
     * Withdrawal type written into the request when the cash dialog returns type 1.
     */
    private var txType = 2
    /**
     * Set from a gift result just before the animation, then passed as the ad type of the video
     * shown when it ends: result type 4 gives 1, type 3 gives 3.
     */
    var videoType = 0
        private set


    private var lotteryAdapter: LotteryAdapter? = null
    /**
     * Cached copy of the stored auto flag; refreshAutoLotteryIcon and startAutoLotteryIfReady
     * reload it from SpHelper, which defaults to true when the key is absent.
     */
    private var isAutoLottery = false
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        // Held in the companion, so it lives for the whole process and "once" spans every instance
        // of this fragment.
        private var hasShownCddnAd = false // 标记是否已展示过 CDDN 广告
    }

    override fun layoutId(): Int = R.layout.fragment_nine_lottery

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        
        activity?.let {
            StatusBarUtils.setTransparent(it)
            StatusBarUtils.applyStatusBarStyle(it)
            StatusBarPaddingHelper.applyPadding(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(it))
        }

        // The loaded data arrives through the nineLotteryInfo observer in createObserver, which
        // also builds the grid.
        mViewModel.loadData("0","1")
        loadBannerAd()
        refreshAutoLotteryIcon()
        
        // Only position 4 reacts, and it passes true, so it takes the auto path: with zero draws
        // left it neither shows an ad nor calls lotteryByRule.
        mDatabind.lotteryGridView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            Log.e("gaohua","\u70b9\u51fbposition:"+position)
            if (ClickUtils.canClick() && !mViewModel.isLotteryRunning()) {
                if(position==4){
                    startLottery(true)
                }
            }
        }

        //开始抽奖按钮
        mDatabind.startIv.setOnClickListener {
            // Requires the info to be loaded, because startLottery reads cxjdj_num with a non-null
            // assertion.
            if (ClickUtils.canClick() && !mViewModel.isLotteryRunning() && mViewModel.nineLotteryInfo.value != null) {
                startLottery(false)
            }
        }
        //自动抽奖区域
        mDatabind.selectLl.setOnClickListener {
            // Toggles by storing the negation of the cached value; refreshAutoLotteryIcon then
            // reads it back so the field and the icon agree. Turning auto on while idle starts a
            // draw at once if draws remain.
            SpHelper.put("KEY_AUTO_LOTTERY", !isAutoLottery)
            refreshAutoLotteryIcon()
            Log.e("666666", "isAutoLottery:"+isAutoLottery)
            Log.e("666666", "isLotteryRunning:"+mViewModel.isLotteryRunning())
            if (isAutoLottery && !mViewModel.isLotteryRunning()) { 
                startAutoLotteryIfReady()
            }
        }
        //关闭按钮
        mDatabind.backIv.setOnClickListener {
            mViewModel.release()
            activity?.finish()
        }
    }

    private fun loadBannerAd() {
        // The banner is skipped entirely while ads are closed app-wide.
        if (App.instance.isAdClosed()) {
            return
        }
        val bannerAdPresenter = BottomAdPresenter(requireActivity())
        bannerAdPresenter.setAdPosition(1, "\u62bd\u73b0\u91d1\u5927\u5956\u5e95\u90e8")
        bannerAdPresenter.show(mDatabind.adContainer, requireActivity())
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.release()

        val adCddnList = AdConfig.appConfig.ad_cddn_list
        // A missing config list counts as mode 0. Mode 1 signals the ad on the first destroy in
        // the process only, mode 2 on every destroy, and any other value never signals.
        val ccxjdjymfhcdy = adCddnList?.cddn_ad_ccxjdjymfhcdy ?: 0
        
        if (ccxjdjymfhcdy == 1 && !hasShownCddnAd) {
            // 只展示一次
            hasShownCddnAd = true
            EventCenter.cddnAdLiveData().value = true
        } else if (ccxjdjymfhcdy == 2) {
            // 总是展示
            EventCenter.cddnAdLiveData().value = true
        }
    }

    override fun createObserver() {
        super.createObserver()
        
        // 观察抽奖信息变更
        mViewModel.nineLotteryInfo.observe(this) { bean ->
            updateLotteryInfo(bean)

            // 初始化抽奖列表
            val list = bean.list
            // A new adapter replaces the old one on every emission. The list, lunbo and each lunbo
            // text are asserted non-null.
            setupLotteryList(list!!)

            // 更新轮播（使用 lunbo 字段）
            val marqueeList = ArrayList<String>()
            for (lotteryData in bean.lunbo!!) {
                marqueeList.add(lotteryData.text!!)
            }

            // 控制轮播字幕显示
            mDatabind.marqueeLl.visibility = if (marqueeList.isNotEmpty()) View.VISIBLE else View.GONE

            if (marqueeList.isNotEmpty()) {
                mDatabind.marqueeTv.setData(marqueeList)
            }

            // 数据加载完成后，尝试启动自动抽奖
            if (!mViewModel.isBlocked(requireActivity())) {
                startAutoLotteryIfReady()
            }
        }
        
        // 观察抽奖结果
        mViewModel.lotteryResult.observe(this) { hasResult ->
            if (hasResult) {
                mDatabind.startIv.visibility = View.VISIBLE
                val lotteryResultBean = mViewModel.resultData.value
                // Result types map as follows: 1 shows gold, 2 offers a cash withdrawal, and 3 and
                // 4 play the gift animation first. Any other type shows nothing.
                when (lotteryResultBean?.type) {
                    1 -> {
                        // 金币
                        showGoldDialog(mViewModel.resultData.value?.gold.toString(),"")
                    }
                    2 -> {
                        // 现金
                        showWithdrawMoneyDialog(mViewModel.resultData.value?.tixian_gui_ze?.money.toString())
                    }
                    3, 4 -> {
                        Log.e("gaohua","\u5e78\u8fd0\u793c\u5305-\u540e\u53f0\u8fd4\u56de-type:"+lotteryResultBean?.type)
                        videoType = if(lotteryResultBean?.type==4){
                            1
                        }else{
                            3
                        }
                        Log.e("gaohua","\u5e78\u8fd0\u793c\u5305--videoType:"+videoType)
                        // 幸运礼包需要播放动画和广告，而不是直接弹窗
                        playAnimation()
                    }
                }
                // Reset only after the dialog or animation has been dispatched, so the result data
                // is still readable above.
                mViewModel.clearResult()
            }
        }
        
        // 观察抽奖信息更新（广告次数等）
        mViewModel.lotteryInfoUpdate.observe(this) { bean ->
            updateLotteryInfo(bean)
        }
        
        // 观察列表刷新
        mViewModel.listRefresh.observe(this) { needRefresh ->
            lotteryAdapter?.notifyDataSetChanged()
        }
        
        // 观察自动抽奖标志变更
        mViewModel.autoLotteryFlag.observe(this) { flag ->
            if (flag == true) {
                startAutoLotteryIfReady()
            }
        }
        
        //监听现金提现成功
        mViewModel.withdrawInfo.observe(this) {
            // The amount comes from withdrawData, which submitWithdraw stores before calling
            // withdraw.
            showWithdrawSuccessDialog(mViewModel.withdrawData?.money.toString(), mViewModel.withdrawInfoBean?.txType!!)
        }
        // 观察提现任务状态变化
        mViewModel.withdrawTask.observe(this) { dailyTaskResult ->
            if (!mActivity.isDestroyed && dailyTaskResult != null) {
                // Example: with finish_num 3, need_num 3 and is_tx() false, the toast appears
                // after 500 ms. With 0 of 0 it never appears.
                dailyTaskResult.xjdrwtx?.let { xjrwtx ->
                    if (xjrwtx.finish_num > 0 && xjrwtx.finish_num == xjrwtx.need_num && !xjrwtx.is_tx()) {
                        // 任务已完成
                        mDatabind.root.postDelayed({
                            ToastHelper.show(
                                "\u606d\u559c\u5b8c\u6210\u63d0\u73b0\u4efb\u52a1\uff01\n\u8fd4\u56de\u6bcf\u65e5\u4efb\u52a1\u5217\u8868\u53ef\u9886\u53d6\u63d0\u73b0\u5956\u52b1"
                            )
                        }, 500)
                    }
                }
            }
        }
    }

    //更新抽奖信息
    private fun updateLotteryInfo(bean: NineLotteryBean) {
        // Example: cxjdj_num 0 and lingqu_ad_type 2 hides nothing, shows the "+ad" label and picks
        // the ad button image. With cxjdj_num 1 the label is hidden and the plain start image is
        // used.
        mDatabind.residueTimesTv.text = "${bean.cxjdj_num}"
        // 广告次数
        mDatabind.addTimesTv.text = "\u9650\u65f6+${bean.lingqu_ad_num}"
        mDatabind.addTimesTv.visibility = if (bean.cxjdj_num!! > 0) View.GONE else View.VISIBLE
        // 更新按钮样式
        if (bean.cxjdj_num!! > 0) {
            mDatabind.startIv.setImageResource(R.mipmap.icon_nine_lottery_start)
        } else {
            // 有广告次数
            if (bean.lingqu_ad_type!! > 0) {
                mDatabind.startIv.apply {
                    setImageResource(R.mipmap.circle_lottery_btn_ad)
                }
            } else {
                mDatabind.startIv.apply {
                    setImageResource(R.mipmap.circle_lottery_btn)
                }
            }
        }
    }

    // 初始化抽奖列表
    private fun setupLotteryList(list: List<LotteryData>) {
        lotteryAdapter = LotteryAdapter(context, list)
        mDatabind.lotteryGridView.adapter = lotteryAdapter
    }

    private fun refreshAutoLotteryIcon() {
        isAutoLottery = SpHelper.getBoolean("KEY_AUTO_LOTTERY", true)
        mDatabind.chooseAutoIv.setImageResource(
            if (isAutoLottery) R.mipmap.luck_red_icon_select else R.mipmap.luck_red_icon_unselect
        )
    }


    private fun startLottery(isAutoLottery: Boolean) {
        val info = mViewModel.nineLotteryInfo.value
        val adType=info?.lingqu_ad_type
        val cxjdj_num=info?.cxjdj_num
        // Remaining draws take priority over ads. With draws at 0 and the manual path, ad type 2
        // shows a VIDEO_DRAW video, while ad type 0 falls back to lotteryByRule. Auto calls with
        // no draws do nothing.
        if (cxjdj_num!!>0) {
            // 还有抽奖次数，直接抽奖
            mViewModel.lotteryWithTimes()
        }else if (!isAutoLottery) {
            when {
                adType!! > 0 -> {
                    // 看广告领取次数，自动抽奖不会走这里
                    mViewModel.showVideoAd(
                        requireActivity(),
                        NineLotteryViewModel.VIDEO_DRAW,
                        adType
                    ) {
                    }
                }
                else -> {
                    mViewModel.lotteryByRule()
                }
            }
        }

    }


    private fun playAnimation() {
        mDatabind.lotteryAnimationView.run {
            // Stops and clears any earlier gift animation before the asset is reloaded, so a
            // second win restarts from the beginning.
            cancelAnimation()
            clearAnimation()
            mDatabind.lotteryAnimationLay.visibility = View.VISIBLE
            setImageAssetsFolder("giftlottery")
            setAnimation("gift_lottery.json")
            // One listener at a time: a win's listener must not stay for the next win's animation.
            removeAllAnimatorListeners()
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    Log.e("gaohua","\u793c\u5305\u52a8\u753b\u7ed3\u675f----")
                    // The overlay is hidden and the video requested only when
                    // ClickUtils.isAnimationAllowed() returns true; otherwise the overlay stays
                    // visible.
                    if (ClickUtils.isAnimationAllowed()) {
                        mDatabind.lotteryAnimationLay.visibility = View.GONE
                        // 播放广告视频
                        Log.e("gaohua","\u5c55\u793a\u89c6\u9891----:"+videoType)
                        mViewModel.showVideoAd(
                            requireActivity(),
                            NineLotteryViewModel.VIDEO_GIFT,
                            videoType
                        ) {
                        }
                    }
                }
                override fun onAnimationCancel(animation: Animator) {}
            })
            // Inside run the animation view is the innermost receiver, so this resolves to the
            // view's own playAnimation and starts the loaded asset.
            playAnimation()
        }
    }

    fun showGoldDialog(goldNum: String?,did:String) {
        if (ClickUtils.canClick()) {
            // 金币
            val dialog = ShowGoldDialogFragment.newInstance()
            // The position constant and the fixed text identify this screen to the gold dialog;
            // did is passed through unchanged.
            dialog.setGoldInfo(goldNum, RefreshHomeEvent.POSITION_NINE_LOTTERY,false,"\u62bd\u73b0\u91d1\u5927\u5956\u91d1\u5e01\u5f39\u7a97",did)
            // Closing the gold dialog continues the auto chain, whether the gold was taken or not.
            dialog.setOnDismissListener { _ ->
                startAutoLotteryIfReady()
            }
            dialog.show(childFragmentManager, TAG)
        }
    }

    private fun showWithdrawSuccessDialog(money: String,txType: Int) {
        // 提现成功，关闭后继续自动抽奖
        DialogUtils.createBuilder(requireActivity()).asCustom(WithdrawSuccessNewDialog(requireActivity(), txType, money.toFloat(), "继续抽奖赢现金", "继续抽奖") {
            startAutoLotteryIfReady()
        }).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showWithdrawMoneyDialog(money: String) {
        // Only callback type 1 submits a withdrawal; any other type closes the dialog without one.
        HomeRandomTxDialog.show(mActivity, money) { type ->
            if (type == 1) {
                submitWithdraw(mViewModel.resultData.value?.tixian_gui_ze, 1)
            }
        }
    }

    private fun submitWithdraw(withdrawInfoData: WithdrawInfoData?, type: Int) {
        mViewModel.setWithdrawData(withdrawInfoData)
        // The money string is compared as a float against 0.3: "0.5" marks money as enough, "0.25"
        // as not, and a missing amount counts as 0.
        mViewModel.setEnoughMoney((mViewModel.withdrawData?.money?.toFloat() ?: 0f) >= 0.3)
        // Converts by a JSON round-trip, so only fields with matching names carry over into
        // WithdrawInfoBean. user_money is then copied from money.
        val txInfo = JsonUtil.fromJson<WithdrawInfoBean>(JsonUtil.toJson(withdrawInfoData), WithdrawInfoBean::class.java)
        if (type == 1) {
            txInfo?.txType = txType
        }
        txInfo?.user_money = txInfo?.money
        Log.e("gaohua", "txInfo:" + JsonUtil.toJson(txInfo))
        Log.e("gaohua","\u63d0\u73b0\u53c2\u6570:"+JsonUtil.toJson(txInfo))
        mViewModel.withdraw(
            requireActivity(), txInfo!!,
            type
        )
    }

    private fun startAutoLotteryIfReady() {
        // 刷新下当前自动抽奖状态
        isAutoLottery = SpHelper.getBoolean("KEY_AUTO_LOTTERY", true)
        
        val info = mViewModel.nineLotteryInfo.value
        // Before the lottery info loads, cxjdj_num is null and counts as 0, so this call starts
        // nothing.
        val cxjdj_num=info?.cxjdj_num
        // 检查所有前置条件
        if (isAutoLottery) {
            // Before the lottery info has loaded (or when loading failed) nothing starts; the info
            // observer calls this again once it has.
            if ((cxjdj_num ?: 0)>0) {
                startLottery(true)
            }
        }
    }

}
