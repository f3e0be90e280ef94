package com.garrilix.common.utils

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.garrilix.common.app.App

object ToastUtils {
    @JvmStatic
    fun showToast(msg: String?) {
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show()
    }

    /** A toast telling that something went through, in the middle of the screen. */
    @JvmStatic
    fun showSuccessToast(msg: String?) {
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).apply { setGravity(Gravity.CENTER, 0, 0) }.show()
    }

    @JvmStatic
    fun showLongToast(msg: String?) {
        Toast.makeText(App.instance, msg, Toast.LENGTH_LONG).show()
    }

    /**
     * Shows a custom view as a centred toast.
     */
    @JvmStatic
    fun showView(activity: Activity, view: View) {
        Toast(activity).apply {
            this.view = view
            duration = Toast.LENGTH_SHORT
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }
}
