package com.garrilix.walk.home.presenter

import androidx.fragment.app.FragmentActivity
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.DpRewardData
import com.garrilix.common.event.TaskContinueEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiClient
import com.garrilix.walk.home.view.DpRewardView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DpTaskCallback
import unnamed.QdRequestHelper
import unnamed.UserInfoManager

/**
 * Owns the floating reward ball of a screen. The ball shows while its screen is resumed and then
 * loads today's state from the backend (the view takes it only once it has its activity). A tap on the full ball claims a
 * round's gold and offers it in the reward popup; its double reward video claims the same again.
 */
class DpRewardPresenter(private val activity: FragmentActivity) : DpTaskCallback {
    private val view = DpRewardView(activity, this)
    private var loaded = false

    fun onCreate() {
        view.setCallback(this)
        view.onCreate(null)
        EventBus.getDefault().register(this)
    }

    fun onResume() {
        view.showView(activity)
        if (!loaded) fetch()
    }

    fun onPause() {
        view.hideView()
    }

    fun onDestroy() {
        EventBus.getDefault().unregister(this)
        view.onDestroy()
    }

    /** The view has today's state. */
    fun onDataLoaded() {
        loaded = true
    }

    private fun fetch() {
        ApiClient.getApi(this).dpInfo(object : QdRequestHelper.RequestCallback<DpRewardData?> {
            override fun onSuccess(data: DpRewardData?, status: Int, msg: String?) {
                view.onFetchSuccess(data, UserInfoManager.getInstance().uid)
            }

            override fun onFailed(isBizError: Boolean, status: Int, msg: String?) {
                view.onFetchFail(msg)
            }
        })
    }

    override fun onTaskClick() {
        ApiClient.getApi(this).homeGold("dp", "", object : QdRequestHelper.RequestCallback<GoldBean?> {
            override fun onSuccess(data: GoldBean?, status: Int, msg: String?) {
                view.showRewardDialog("" + (data?.gold ?: 0))
            }

            override fun onFailed(isBizError: Boolean, status: Int, msg: String?) {
                view.onFetchFail(msg)
            }
        })
    }

    override fun onRewardDone() {
        fetch()
    }

    /** The double reward video (type 16000) has granted its reward. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardVideo(event: TaskContinueEvent) {
        if (event.type != DOUBLE_REWARD_TYPE) return
        ApiClient.getApi(this).homeGold("dp_double", "", object : QdRequestHelper.RequestCallback<GoldBean?> {
            override fun onSuccess(data: GoldBean?, status: Int, msg: String?) {
                ToastHelper.show("翻倍奖励+${data?.gold ?: 0}金币")
            }

            override fun onFailed(isBizError: Boolean, status: Int, msg: String?) {
                ToastHelper.show(msg ?: "")
            }
        })
    }

    companion object {
        /** The ad request type of DpRewardView's double reward video. */
        const val DOUBLE_REWARD_TYPE = 16000
    }
}
