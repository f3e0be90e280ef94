package com.garrilix.common.webview

import android.app.Activity
import android.webkit.JavascriptInterface
import com.garrilix.walk.R
import unnamed.SpHelper

/**
 * What a web page's script may ask the app (as the object the page is given): the app, its channel,
 * the backend, the signed-in user and the version; getId is the item the page is about (none here).
 * The page's close() runs the close callback on the main thread.
 */
open class WebAppBridge(private val activity: Activity) {
    private var closeCallback: (() -> Unit)? = null

    @JavascriptInterface
    open fun getAppId(): String = activity.packageName

    @JavascriptInterface
    open fun getCurChannel(): String = activity.getString(R.string.app_channel)

    @JavascriptInterface
    open fun getCurHost(): String = activity.getString(R.string.api_base_url)

    @JavascriptInterface
    open fun getId(): String = ""

    @JavascriptInterface
    open fun getUid(): String = SpHelper.getString("user_id", "")

    @JavascriptInterface
    open fun getVersion(): String =
        activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""

    fun setCloseCallback(callback: () -> Unit) {
        closeCallback = callback
    }

    @JavascriptInterface
    fun close() {
        activity.runOnUiThread { closeCallback?.invoke() }
    }
}
