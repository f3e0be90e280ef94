/*
 * Shows a centered withdrawal-success popup with the amount, a payment-type icon and, for non-VIP
 * users, a bottom ad. The submit button has two roles. While no calendar reminder is stored and
 * withdrawResult.isShowCalendarRemind is true, the first tap requests the reminder and switches
 * the label. After that, or from the start if those conditions fail, a tap calls callback(0) and
 * dismisses, the same as the close button.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.App
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.walk.R
import com.garrilix.walk.utils.RewardAdHelper

@SuppressLint("ViewConstructor")
class KNewTxSuccessDialog(
    private val activity: Activity,
    private val withdrawResult: WithdrawResult,
    private val callback: (isNext: Int) -> Unit
) : BaseCenterPopup(activity) {

    /**
     * Local copy of the stored reminder state, read in initPopupContent and set to true after a
     * tap requests the reminder, so the button's label and action follow it.
     */
    var checked = false
    override fun getImplLayoutId(): Int = R.layout.dialog_tx_success_new_k

    override fun initPopupContent() {
        super.initPopupContent()
        showAd()
        checked = RewardAdHelper.isCalendarRemindSet(activity)
        findViewById<ImageView>(R.id.topIv)?.run {
            // payType 2 selects the blue top image; any other value uses the other image.
            if (withdrawResult.payType == 2) {
                setImageResource(R.mipmap.tx_icon_zfb_blue)
            } else {
                setImageResource(R.mipmap.dialog_icon_wechat_top)
            }
        }
        findViewById<TextView>(R.id.titleTv)?.run {
            text = "提现已到账"
        }

        findViewById<TextView>(R.id.desTv)?.run {
            text = "详情可在提现明细中查看"
        }
        findViewById<TextView>(R.id.moneyTv)?.run {
            text = "+${withdrawResult.money}"
        }

        findViewById<TextView>(R.id.submitBtnTv)?.run {
            text = if (!checked&&withdrawResult.isShowCalendarRemind) {
                "提醒我明日签到"
            } else {
                "继续赚钱"
            }
            setOnClickListener {
                if (!checked&&withdrawResult.isShowCalendarRemind) {
                    RewardAdHelper().addCalendarRemind(0x9999,activity,null,true)
                    checked = true
                    text = "继续赚钱"
                } else {
                    callback(0)
                    dismiss()
                }
            }
        }

        findViewById<ImageView>(R.id.close_btn)?.setOnClickListener {
            callback(0)
            dismiss()
        }
    }

    private fun showAd() {
        // VIP users get no bottom ad, and the container is left untouched.
        if (App.instance.isVip()) {
            return
        }
        findViewById<FrameLayout>(R.id.adContainerFly)?.apply {
            showBottomAd(this, BottomADParam(true, "提现成功弹窗", ""))
        }
    }


}
