package com.garrilix.common.utils

/**
 * Shows a failure's message from the backend; nothing when there is none.
 */
object ErrorMessageUtils {
    @JvmStatic
    fun show(msg: String?) {
        if (!msg.isNullOrEmpty()) ToastUtils.showToast(msg)
    }
}
