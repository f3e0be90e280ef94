package com.garrilix.walk.guide

import android.app.Activity
import unnamed.LogUtils

/**
 * The home guide of a new user. Whether it is still to be shown is kept here; showing it marks it
 * shown. (The guide's own screens are not part of this build.)
 */
class GuideHomeHelper private constructor(private val activity: Activity) {

    fun show() {
        LogUtils.d("GuideHomeHelper", "home guide on ${activity.javaClass.simpleName}")
        needShowHomeGuide = false
    }

    companion object {
        private var needShowHomeGuide = false

        @JvmStatic
        fun setNeedShowHomeGuide(need: Boolean) {
            needShowHomeGuide = need
        }

        @JvmStatic
        fun isNeedShowHomeGuide(): Boolean = needShowHomeGuide

        @JvmStatic
        fun getInstance(activity: Activity): GuideHomeHelper = GuideHomeHelper(activity)
    }
}
