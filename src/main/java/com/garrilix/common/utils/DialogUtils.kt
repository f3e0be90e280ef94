package com.garrilix.common.utils

import android.app.AlertDialog
import android.content.Context

/**
 * Simple dialogs: a question with confirm and cancel, where confirm runs the action.
 */
object DialogUtils {
    @JvmStatic
    fun showConfirmDialog(context: Context, message: String, onConfirm: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton("确定") { _, _ -> onConfirm() }
            .setNegativeButton("取消", null)
            .show()
    }
}
