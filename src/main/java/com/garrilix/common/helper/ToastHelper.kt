package com.garrilix.common.helper

import android.view.Gravity
import android.widget.Toast
import com.garrilix.common.app.App

/**
 * Toasts a message, for long when isLong, in the middle of the screen when isCenter.
 */
object ToastHelper {
    @JvmStatic
    @JvmOverloads
    fun show(msg: String, isLong: Boolean = false, isCenter: Boolean = false) {
        val toast = Toast.makeText(App.instance, msg, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
        if (isCenter) toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
