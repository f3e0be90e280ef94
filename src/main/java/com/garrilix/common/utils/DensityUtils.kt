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

    /** dp in pixels for the context's screen, rounded to the nearest pixel. */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
