package com.garrilix.common.utils

import android.content.pm.PackageManager
import com.garrilix.common.app.App
import unnamed.Analytics

/**
 * Whether another app is installed, and opening it.
 */
object AppInstallUtils {
    @JvmStatic
    fun isInstalled(packageName: String): Boolean = try {
        App.instance.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Opens the app's launcher screen; the app's id in the recommendations (0 when none) is
     * reported with it.
     */
    @JvmStatic
    fun openApp(packageName: String, appId: Int) {
        val intent = App.instance.packageManager.getLaunchIntentForPackage(packageName) ?: return
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        App.instance.startActivity(intent)
        Analytics.getInstance().reportEvent(App.instance, "open_app", "$packageName|$appId")
    }
}
