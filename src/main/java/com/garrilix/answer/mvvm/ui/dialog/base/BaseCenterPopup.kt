package com.garrilix.answer.mvvm.ui.dialog.base

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.BottomADParam
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AdRequest
import unnamed.RewardAdListener

/**
 * Centre popups that play reward videos or show a bottom ad. initViews() runs once, when the
 * popup's content has been created, so a subclass binds its layout (popupImplView) there.
 */
open class BaseCenterPopup(private val activity: Activity) : CenterPopupView(activity) {
    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    open fun initViews() {
    }

    /**
     * Plays a reward video; its reward comes back as TaskContinueEvent(param type, param position).
     */
    fun showRewardVideo(param: RewardVideoParam) {
        val request = AdRequest(activity, param.type)
        request.setParams(param.position, param.taskId ?: "", param.did ?: "")
        BestInterFullRewardAdPresenter.getInstance(activity).showAd(activity, request.build(), RewardAdListener(request))
    }

    /** Shows the native ad of param's module in container. */
    fun showBottomAd(container: FrameLayout, param: BottomADParam) {
        val presenter = BottomAdPresenter(activity)
        presenter.setAdPosition(1, param.module_type)
        presenter.show(container, activity)
    }
}
