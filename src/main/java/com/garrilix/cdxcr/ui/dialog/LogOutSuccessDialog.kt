/*
 * Shows an account-cancellation success notice that the user can only leave by confirming, which
 * then runs the caller's callback.
 */
package com.garrilix.cdxcr.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.garrilix.cdxcr.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class LogOutSuccessDialog(context: FragmentActivity, private val confirmCallback: () -> Unit): CenterPopupView(context) {
    private fun onConfirmClicked() {
        dismiss()
        confirmCallback.invoke()

    }

    /**
     * Builds and shows a separate XPopup confirm popup on the custom layout. Outside taps and Back
     * are disabled, and the true argument hides the cancel button, so confirm is the only way out.
     */
    override fun show(): BasePopupView {
        return XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).asConfirm("注销成功","","","", {
            onConfirmClicked()
        }, null, true, R.layout.dialog_log_out_success).show()
    }
}
