/*
 * A centre popup that, in initView(), builds one TextView column for each sign-in day from the
 * list given at construction. The submit button only calls signIn(); the dialog neither watches
 * the result nor closes itself afterwards.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.AnswerSignInBean

/**
 * The quiz's daily sign-in: the days of the cycle with their money (signed ones marked, today's
 * picked out) and the button that signs in for today.
 */
@SuppressLint("ViewConstructor")
class AnswerHomeSignInDialog(
    activity: Activity,
    private val viewModel: AnswerHomeViewModel,
    private val dailyGold: List<AnswerSignInBean.Result.Daily_gold>?,
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_sign_in

    override fun initView() {
        super.initView()
        val days = popupImplView.findViewById<LinearLayout>(R.id.signInDaysLay)
        // A null list leaves the row empty. Each column has width 0 and weight 1, so the days
        // share the row equally: seven days take a seventh each.
        dailyGold?.forEach { day ->
            days.addView(TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 11f
                // The signed mark is checked before the today mark, so a day that is both signed
                // and today reads as signed; other days leave this line blank.
                text = "第${day.day}天\n${day.money}元\n${if (day.is_signed == 1) "已签" else if (day.is_today == true) "今天" else ""}"
                setTextColor(if (day.is_today == true) Color.parseColor("#F0393A") else Color.DKGRAY)
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        popupImplView.findViewById<View>(R.id.signInSubmitTv).setOnClickListener { viewModel.signIn() }
        popupImplView.findViewById<View>(R.id.signInCloseIv).setOnClickListener { dismiss() }
    }
}
