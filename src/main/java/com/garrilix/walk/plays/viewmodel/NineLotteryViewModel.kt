package com.garrilix.walk.plays.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.LotteryResultBean
import com.garrilix.common.bean.LotteryWithdrawBean
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.WithdrawInfoData
import com.garrilix.common.event.TaskContinueEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdRequest
import unnamed.QdRequestHelper
import unnamed.RewardAdListener

/**
 * The nine-grid cash lottery against the backend: the page (nineLotteryInfo), a draw that lights the
 * cells round the board until it stops on the won cell (listRefresh each step, then lotteryResult
 * with resultData), the videos that give draws (20081) or open a lucky gift (20080), and withdrawing
 * a cash prize (withdrawInfo, withdrawTask).
 */
class NineLotteryViewModel : BaseViewModel() {
    val nineLotteryInfo = MutableLiveData<NineLotteryBean>()
    val lotteryResult = MutableLiveData<Boolean>()
    val resultData = MutableLiveData<LotteryResultBean?>()
    val lotteryInfoUpdate = MutableLiveData<NineLotteryBean>()
    val listRefresh = MutableLiveData<Boolean>()
    val autoLotteryFlag = MutableLiveData<Boolean?>()
    val withdrawInfo = MutableLiveData<LotteryWithdrawBean>()
    val withdrawTask = MutableLiveData<LotteryWithdrawBean?>()

    private var cashWon: WithdrawInfoData? = null
    val withdrawData: WithdrawInfoData?
        get() = cashWon
    var withdrawInfoBean: WithdrawInfoBean? = null
        private set
    private var enoughMoney = false

    private var running = false
    private var adShowing = false
    private val handler = Handler(Looper.getMainLooper())

    init {
        EventBus.getDefault().register(this)
    }

    fun loadData(type: String, source: String) {
        ApiClient.lotteryInfo(type, source, object : QdRequestHelper.RequestCallback<NineLotteryBean?> {
            override fun onSuccess(data: NineLotteryBean?, status: Int, msg: String?) {
                data?.let { nineLotteryInfo.value = it }
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                ToastHelper.show(msg ?: "")
            }
        })
    }

    fun isLotteryRunning(): Boolean = running

    /** Whether a draw or a video is under way, or the screen is going, so no draw starts by itself. */
    fun isBlocked(activity: Activity): Boolean = running || adShowing || activity.isFinishing || activity.isDestroyed

    /** Uses one of the draws left. */
    fun lotteryWithTimes() {
        draw()
    }

    /** No draws and no videos left: the backend's rule answers (a refusal says why). */
    fun lotteryByRule() {
        draw()
    }

    private fun draw() {
        if (running) return
        running = true
        ApiClient.lotteryDraw(object : QdRequestHelper.RequestCallback<LotteryResultBean?> {
            override fun onSuccess(data: LotteryResultBean?, status: Int, msg: String?) {
                if (data == null) {
                    running = false
                    return
                }
                updateCounts(data.cxjdj_num, data.lingqu_ad_num, data.lingqu_ad_type)
                spin(data)
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                running = false
                ToastHelper.show(msg ?: "")
            }
        })
    }

    /** Lights the ring's cells in turn, two rounds and on to the won cell, then gives the result. */
    private fun spin(result: LotteryResultBean) {
        val cells = nineLotteryInfo.value?.list ?: return finish(result)
        val target = RING.indexOf(result.index).coerceAtLeast(0)
        val steps = RING.size * 2 + target
        for (step in 0..steps) {
            handler.postDelayed({
                cells.forEachIndexed { i, cell -> cell.isSelect = i == RING[step % RING.size] }
                listRefresh.value = true
                if (step == steps) finish(result)
            }, step * STEP_MS)
        }
    }

    private fun finish(result: LotteryResultBean) {
        running = false
        resultData.value = result
        lotteryResult.value = true
    }

    fun clearResult() {
        lotteryResult.value = false
    }

    private fun updateCounts(num: Int?, adNum: Any?, adType: Int?) {
        val info = nineLotteryInfo.value ?: return
        info.cxjdj_num = num
        info.lingqu_ad_num = adNum
        info.lingqu_ad_type = adType
        lotteryInfoUpdate.value = info
    }

    /** Plays a reward video of type (20081 a draw, 20080 a lucky gift); its reward goes on in onContinue. */
    fun showVideoAd(activity: Activity, type: Int, adType: Int, callback: () -> Unit) {
        adShowing = true
        pendingVideo = callback
        val request = AdRequest(activity, type)
        request.setParams(adType, "", "")
        BestInterFullRewardAdPresenter.getInstance(activity).showAd(activity, request.build(), object : RewardAdListener(request) {
            override fun onError(errorCode: Int, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                adShowing = false
            }

            override fun skip(adId: Int) {
                super.skip(adId)
                adShowing = false
            }
        })
    }

    private var pendingVideo: (() -> Unit)? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinue(event: TaskContinueEvent) {
        if (event.type != VIDEO_DRAW && event.type != VIDEO_GIFT) return
        adShowing = false
        pendingVideo?.invoke()
        pendingVideo = null
        if (event.type == VIDEO_DRAW) {
            ApiClient.lotteryAdTimes(object : QdRequestHelper.RequestCallback<NineLotteryBean?> {
                override fun onSuccess(data: NineLotteryBean?, status: Int, msg: String?) {
                    data ?: return
                    updateCounts(data.cxjdj_num, data.lingqu_ad_num, data.lingqu_ad_type)
                    autoLotteryFlag.value = true
                }

                override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                    ToastHelper.show(msg ?: "")
                }
            })
        } else {
            ApiClient.lotteryGift(event.code.toString(), object : QdRequestHelper.RequestCallback<GoldBean?> {
                override fun onSuccess(data: GoldBean?, status: Int, msg: String?) {
                    data ?: return
                    val gift = LotteryResultBean()
                    gift.type = 1
                    gift.gold = data.gold
                    finish(gift)
                }

                override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                    ToastHelper.show(msg ?: "")
                }
            })
        }
    }

    fun setWithdrawData(data: WithdrawInfoData?) {
        cashWon = data
    }

    fun setEnoughMoney(enough: Boolean) {
        enoughMoney = enough
    }

    /** Withdraws the cash prize; a success shows through withdrawInfo, the task's progress through withdrawTask. */
    fun withdraw(activity: Activity, info: WithdrawInfoBean, type: Int) {
        withdrawInfoBean = info
        ApiClient.lotteryWithdraw(info.money ?: "0", "${info.txType ?: 2}", if (enoughMoney) "1" else "0",
            object : QdRequestHelper.RequestCallback<LotteryWithdrawBean?> {
                override fun onSuccess(data: LotteryWithdrawBean?, status: Int, msg: String?) {
                    if (activity.isDestroyed || data == null) return
                    withdrawInfo.value = data
                    withdrawTask.value = data
                }

                override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                    ToastHelper.show(msg ?: "")
                }
            })
    }

    /** Stops a draw's lights and the video's wait. */
    fun release() {
        handler.removeCallbacksAndMessages(null)
        running = false
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onCleared() {
        release()
        super.onCleared()
    }

    companion object {
        /** The board's outer cells clockwise from the top left; the centre (4) is the start cell. */
        private val RING = listOf(0, 1, 2, 5, 8, 7, 6, 3)
        private const val STEP_MS = 80L
        const val VIDEO_DRAW = 20081
        const val VIDEO_GIFT = 20080
    }
}
