package com.garrilix.common.utils

import android.content.Intent
import androidx.fragment.app.Fragment
import com.garrilix.common.app.App
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import unnamed.LogUtils

/**
 * Opens a screen by its route path. The routes are the screens' class names under the app's
 * packages (a fragment is shown in BaseReplaceFragmentActivity); a route whose screen is not part
 * of this build is only logged.
 */
object RouterUtils {
    private val ROUTES = mapOf(
        "/b_walk_feed/MessageAuthActivity" to "com.garrilix.walk.auth.activity.MessageAuthActivity",
        "/b_walk_feed/AtmWithDrawActivity" to "com.garrilix.answer.fragment.UserWalletFragment",
    )

    @JvmStatic
    fun navigate(path: String) {
        val screen = ROUTES[path]?.let { name -> runCatching { Class.forName(name) }.getOrNull() }
        if (screen == null) {
            LogUtils.e("RouterUtils", "no screen for $path")
            return
        }
        if (Fragment::class.java.isAssignableFrom(screen)) return BaseReplaceFragmentActivity.start(screen.newInstance() as Fragment, null)
        App.instance.startActivity(Intent(App.instance, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
