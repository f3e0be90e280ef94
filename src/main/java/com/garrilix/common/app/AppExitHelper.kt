package com.garrilix.common.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Follows the activities of the app (App registers it) so that code without an activity of its
 * own can reach the one in front.
 */
class AppExitHelper private constructor() : Application.ActivityLifecycleCallbacks {
    lateinit var currentActivity: Activity
        private set

    val appContext: Context
        get() = App.instance

    /** Quits the app: the activity in front and all the others of its task are finished. */
    fun exitApp() {
        if (::currentActivity.isInitialized) currentActivity.finishAffinity()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val helper = AppExitHelper()

        @JvmStatic
        fun getInstance(): AppExitHelper = helper
    }
}
