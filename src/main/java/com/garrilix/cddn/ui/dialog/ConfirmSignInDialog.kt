/*
 * Shows a centred popup that can't be dismissed by tapping outside and reports the chosen button
 * once through onResult. The constructor is private, so show is the only way to build it.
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
 * Asks whether to give up today's sign-in cash: onResult(true) gives up, onResult(false) goes back
 * to binding the account.
 */
@SuppressLint("ViewConstructor")
class ConfirmSignInDialog private constructor(
    activity: Activity,
    private val onResult: (Boolean) -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_confirm_sign_in

    override fun onCreate() {
        super.onCreate()
        // Dismisses first, so whatever onResult opens appears after this popup has started
        // closing.
        findViewById<TextView>(R.id.btnSignInGiveUp).setOnClickListener {
            dismiss()
            onResult(true)
        }
        findViewById<TextView>(R.id.btnSignInContinue).setOnClickListener {
            dismiss()
            onResult(false)
        }
    }

    companion object {
        /**
         * The builder comes from DialogUtils. The returned popup lets the caller dismiss it before
         * the user chooses.
         */
        fun show(activity: Activity, onResult: (Boolean) -> Unit): BasePopupView =
            DialogUtils.createBuilder(activity).dismissOnTouchOutside(false)
                .asCustom(ConfirmSignInDialog(activity, onResult)).show()
    }
}
