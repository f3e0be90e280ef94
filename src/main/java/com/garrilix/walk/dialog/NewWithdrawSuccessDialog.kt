package com.garrilix.walk.dialog

import android.app.Activity
import android.app.AlertDialog

/**
 * Tells that a withdraw of money (yuan) has been paid; closing it runs onClose.
 */
object NewWithdrawSuccessDialog {
    /** style and source name the caller's look and place; this popup has one look. */
    fun show(activity: Activity, money: String, style: Int, source: Int, onClose: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle("提现成功")
            .setMessage("${money}元已到账")
            .setPositiveButton("知道了", null)
            .setOnDismissListener { onClose() }
            .show()
    }
}
