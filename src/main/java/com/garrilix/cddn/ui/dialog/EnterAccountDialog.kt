/*
 * Shows a centred popup with the amount and waits for a choice. Tapping outside does nothing, and
 * only the confirm button reaches onConfirm. The constructor is private, so show is the only
 * entry.
 */
package com.garrilix.cddn.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * Confirms a withdraw into the user's account: the amount, then "confirm" runs onConfirm; close
 * only closes.
 */
@SuppressLint("ViewConstructor")
class EnterAccountDialog private constructor(
    activity: Activity,
    private val money: String,
    private val onConfirm: () -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_enter_account

    override fun onCreate() {
        super.onCreate()
        // The amount string is shown as given with the yuan sign appended, with no formatting or
        // check, so "0.3" shows as 0.3元.
        findViewById<TextView>(R.id.tvAccountMoney).text = "${money}元"
        findViewById<TextView>(R.id.btnAccountConfirm).setOnClickListener {
            dismiss()
            onConfirm()
        }
        // Close dismisses without any callback, so the caller never learns that the user backed
        // out.
        findViewById<TextView>(R.id.btnAccountClose).setOnClickListener { dismiss() }
    }

    companion object {
        fun show(activity: Activity, money: String, onConfirm: () -> Unit): BasePopupView =
            DialogUtils.createBuilder(activity).dismissOnTouchOutside(false)
                .asCustom(EnterAccountDialog(activity, money, onConfirm)).show()
    }
}
