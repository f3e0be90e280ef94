package com.garrilix.walk.utils

import android.app.Activity
import android.view.WindowManager

object WindowUtils {
    /**
     * Readies the window for a web page: drawn with hardware acceleration, and resized above the
     * keyboard while the page's form is typed into.
     */
    @JvmStatic
    fun initWindow(activity: Activity) {
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
