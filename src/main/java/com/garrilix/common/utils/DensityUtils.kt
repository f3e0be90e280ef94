package com.garrilix.common.utils

import android.content.Context
import com.garrilix.common.app.App

/**
 * Screen sizes in pixels, from the given context or the app's when there is none.
 */
object DensityUtils {
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = (context ?: App.instance).resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = (context ?: App.instance).resources.displayMetrics.heightPixels
}
