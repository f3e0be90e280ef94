package com.garrilix.walk.guide

import androidx.lifecycle.MutableLiveData

/**
 * The state of the main guide that walks a new user through the home. The guide's own screens are
 * not part of this build, so no guide is ever showing; its events stay unset.
 */
object GuideMainUtils {
    /** One guide event: its value is posted while the guide runs. */
    class GuideEvent {
        val liveData = MutableLiveData<Boolean>()
    }

    /** true while the guide plays the charge animation, false when it ends. */
    val chargeAnimEvent = GuideEvent()

    /** false when the guide's cash step ends. */
    val cashGuideEvent = GuideEvent()

    @JvmStatic
    fun isGuideShowing(): Boolean = false
}
