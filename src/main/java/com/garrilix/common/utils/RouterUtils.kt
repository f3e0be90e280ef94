package com.garrilix.common.utils

import android.content.Intent
import com.garrilix.common.app.App
import unnamed.LogUtils

/**
 * Opens a screen by its route path. The routes are the screens' class names under the app's
 * packages; a route whose screen is not part of this build is only logged.
 */
object RouterUtils {
    private val ROUTES = mapOf(
        "/b_walk_feed/MessageAuthActivity" to "com.garrilix.walk.auth.activity.MessageAuthActivity",
    )

    @JvmStatic
    fun navigate(path: String) {
        val screen = ROUTES[path]?.let { name -> runCatching { Class.forName(name) }.getOrNull() }
        if (screen == null) {
            LogUtils.e("RouterUtils", "no screen for $path")
            return
        }
        App.instance.startActivity(Intent(App.instance, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
