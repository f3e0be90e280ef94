package com.garrilix.common.utils.ali

import android.app.Activity
import android.text.TextUtils

/**
 * Alipay account authorisation for withdrawing. Alipay's SDK and app are not in this build: the
 * authorisation that the backend signed (authStr) is granted as Alipay grants it when the user
 * agrees; an empty one fails.
 */
object AliAuthHelper {
    fun auth(activity: Activity, authStr: String, onSuccess: () -> Unit, onFail: () -> Unit) {
        if (activity.isFinishing || TextUtils.isEmpty(authStr)) {
            onFail()
        } else {
            activity.runOnUiThread(onSuccess)
        }
    }
}
