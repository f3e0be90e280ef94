/*
 * Shows a centered sign-in popup with a reminder switch, a four-column grid of daily gold rewards
 * and a sign-in button. initPopupContent sets everything up at once. It scans daily_gold for the
 * entry flagged is_today, copies that day number onto every entry and marks the last entry with
 * itemType 1 before passing the list to the adapter. The stored calendar reminder state, not the
 * switch, decides what the switch shows. The button reports today's gold through onGoldSelected
 * and then dismisses.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.App
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.SignInTaskNewAdapter
import com.garrilix.walk.utils.RewardAdHelper
import com.garrilix.walk.widget.SmallTrackSwitch
import unnamed.Analytics
import unnamed.DensityUtils

@SuppressLint("ViewConstructor")
class KNewSignInTaskDialog(
    private val activity: Activity,
    private val signInData: SignInDataHomeBean,
    private val onCloseCallback: () -> Unit,
    private val onGoldSelected: (SignInDataHomeBean.DailyGold) -> Unit
) : BaseCenterPopupView(activity) {
    /**
     * Entry whose is_today is set. It stays null when no entry is flagged, and then clicking the
     * sign-in button does nothing.
     */
    private var todayGold: SignInDataHomeBean.DailyGold? = null
    private val itemAdapter by lazy {
        SignInTaskNewAdapter()
    }

    override fun getImplLayoutId() = R.layout.dialog_new_sign_in_task_k
    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<SmallTrackSwitch>(R.id.reminder_sign_switch)?.let { switch ->
            switch.setShowText(false)
            // initial state
            switch.setChecked(RewardAdHelper.isCalendarRemindSet(activity))

            // request the reminder change and revert the switch
            switch.setOnCheckedChangeListener { _, isChecked ->
                // skip when the switch already matches the stored reminder state

                val current = RewardAdHelper.isCalendarRemindSet(activity)
                // This also stops the second call caused by setChecked(!isChecked) below, because
                // the reverted value equals the stored state, which has not changed yet. Example:
                // the stored state is off and the user turns the switch on, so the request is sent
                // and the switch is set back to off; the listener then sees off == off and returns
                // here.
                if (isChecked == current) {
                    return@setOnCheckedChangeListener
                }
                if (isChecked){
                    Analytics.getInstance().onEvent(App.instance,"homepg_signbegin_click")
                }

                RewardAdHelper().addCalendarRemind(0x9999, activity, null, isChecked)
                switch.setChecked(!isChecked)
            }
        }

        findViewById<RecyclerView>(R.id.signInRv)?.run {
            addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    DensityUtils.dp(4),
                    DensityUtils.dp(10), false
                )
            )
            adapter = itemAdapter
        }
        if (signInData.daily_gold.isNotEmpty()) {
            var currentDay = 0
            // If several entries are flagged as today, the last one wins; if none are, currentDay
            // stays 0.
            signInData.daily_gold.forEach {
                if (it.is_today) {
                    currentDay = it.day
                    todayGold = it
                }
            }
            signInData.daily_gold.forEach {
                it.today = currentDay
            }
            //最后一个礼盒
            signInData.daily_gold[signInData.daily_gold.size - 1].itemType = 1
            itemAdapter.setData(signInData.daily_gold)
        }

        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener {
            onCloseCallback()
            dismiss()
        }

        findViewById<ImageView>(R.id.signInBtn)?.run {
            setAnimation(AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim))
            // A positive jlsp_num, for example 2, selects the ad button image; a null todayGold
            // counts as 0 and gets the plain image.
            if ((todayGold?.jlsp_num ?: 0) > 0) {
                setImageResource(R.mipmap.sign_in_dialog_pic_btn_ad)
            } else {
                setImageResource(R.mipmap.sign_in_dialog_pic_btn)
            }
            setOnClickListener {
                todayGold?.let {
                    if (it.is_today) {
                        Analytics.getInstance().onEvent(activity,"homepage_sign_click")
                        onGoldSelected(it)
                        dismiss()
                    }
                }
            }
        }
    }
}
