/*
 * Centered confirmation popup with two buttons: tvCancel invokes confirmCallback with true and
 * then closes, while tvConfirm only closes without invoking it.
 */
package com.garrilix.cdxcr.ui.dialog

import android.content.Context
import com.hjq.shape.view.ShapeTextView
import com.garrilix.cdxcr.R
import com.lxj.xpopup.core.CenterPopupView

class WithdrawPrivacyDialog(context: Context,
                            private val confirmCallback:(Boolean)->Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_confirm
    }

    override fun onCreate() {
        super.onCreate()
        // The callback only ever receives true, and it is never called with false.
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener {
            confirmCallback.invoke(true)
            dismiss()
        }

        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
        }
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }
}
