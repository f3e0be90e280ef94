/*
 * Warns the user before an account-cancellation request and runs the caller's callback only when
 * they confirm.
 */
package com.garrilix.cdxcr.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.garrilix.cdxcr.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class LogOutTipsDialog(context: FragmentActivity, private val confirmCallback: () -> Unit): CenterPopupView(context) {
    private fun onConfirmClicked() {
        dismiss()
        confirmCallback.invoke()

    }

    /**
     * Unlike the success dialog, this popup closes on outside taps or Back and keeps its cancel
     * button (false). None of those paths invokes the callback because the cancel listener is
     * null.
     */
    override fun show(): BasePopupView {
        return XPopup.Builder(context).asConfirm("注销账号", "您正在操作账户注销申请，15天内您的账号将被注销成功。注销完成后，该设备无法再次注册使用App，账户内所有信息也将被一起清空，请您谨慎操作。", "", "", {
            onConfirmClicked()
        },null,false,R.layout.dialog_log_out_tips).show()
    }
}
