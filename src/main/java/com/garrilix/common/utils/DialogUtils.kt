package com.garrilix.common.utils

import android.app.AlertDialog
import android.content.Context
import com.lxj.xpopup.XPopup

/**
 * Simple dialogs: a question with confirm and cancel, where confirm runs the action; and the
 * builder the app's popups start from.
 */
object DialogUtils {
    @JvmStatic
    fun createBuilder(context: Context): XPopup.Builder = XPopup.Builder(context)

    @JvmStatic
    fun showConfirmDialog(context: Context, message: String, onConfirm: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton("确定") { _, _ -> onConfirm() }
            .setNegativeButton("取消", null)
            .show()
    }
}
