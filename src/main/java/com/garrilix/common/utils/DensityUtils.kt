package com.garrilix.common.utils

import android.app.Activity
import android.content.Context
import com.garrilix.common.app.App

/**
 * Screen sizes in pixels, from the given context or the app's when there is none.
 */
object DensityUtils {
    /** The room a popup has across the screen: its width less a 30dp margin each side. */
    @JvmStatic
    fun marginX(activity: Activity): Int = getScreenWidth(activity) - (60 * activity.resources.displayMetrics.density).toInt()

    /** The room a popup has down the screen: its height less a 30dp margin top and bottom. */
    @JvmStatic
    fun marginY(activity: Activity): Int = getScreenHeight(activity) - (60 * activity.resources.displayMetrics.density).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = (context ?: App.instance).resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = (context ?: App.instance).resources.displayMetrics.heightPixels

    /** dp in pixels for the context's screen, rounded to the nearest pixel. */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
