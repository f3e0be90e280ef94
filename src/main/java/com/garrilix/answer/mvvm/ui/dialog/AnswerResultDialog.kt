/*
 * A centre popup whose texts and buttons depend on showType: 0 counts as won, and any other value
 * as not won. Each action button closes the popup before passing its code to onAction. Every way
 * of closing, including the close icon, ends in onDismiss(), which calls onDismissed.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.bean.qcjb.AnswerQYResultBean

/**
 * The result of a finished challenge. Type 0 (money won) offers withdrawing it (action 1) and
 * enrolling again (action 0); type 1 (nothing won) only enrolling again.
 */
@SuppressLint("ViewConstructor")
class AnswerResultDialog(
    activity: Activity,
    private val showType: Int,
    private val result: AnswerQYResultBean.Result?,
    private val onAction: (Int) -> Unit,
    private val onDismissed: () -> Unit,
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_result

    override fun initView() {
        super.initView()
        val won = showType == 0
        popupImplView.findViewById<TextView>(R.id.resultTitleTv).text = if (won) "闯关成功" else "闯关结束"
        // Missing result fields show as zero, so a null result reads as zero levels and zero
        // money.
        popupImplView.findViewById<TextView>(R.id.resultContentTv).text = if (won) {
            "共闯过${result?.cg_num ?: 0}关，获得${result?.money ?: "0"}元"
        } else {
            "本次闯关未获得奖励，再接再厉"
        }
        val withdraw = popupImplView.findViewById<View>(R.id.resultWithdrawTv)
        // The withdraw button is hidden for a result that won nothing, so action 1 can only come
        // from a win.
        withdraw.visibility = if (won) View.VISIBLE else View.GONE
        withdraw.setOnClickListener {
            dismiss()
            onAction(1)
        }
        popupImplView.findViewById<View>(R.id.resultEnrollTv).setOnClickListener {
            dismiss()
            onAction(0)
        }
        popupImplView.findViewById<View>(R.id.resultCloseIv).setOnClickListener { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismissed()
    }
}
