package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The app's web view: runs page script, keeps links inside the view, and lets a page pick files
 * through the activity, which hands the picked files back with setFileChooserResult.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class JLWebView(context: Context, private val activity: Activity) : WebView(context) {
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = WebViewClient()
        webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                callback: ValueCallback<Array<Uri>>?,
                params: FileChooserParams?
            ): Boolean {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = callback
                activity.startActivityForResult(params?.createIntent(), FILE_CHOOSER_REQUEST)
                return true
            }
        }
    }

    /** The files the page's chooser picked; null when it was cancelled. */
    fun setFileChooserResult(results: Array<Uri?>?) {
        filePathCallback?.onReceiveValue(results?.filterNotNull()?.toTypedArray())
        filePathCallback = null
    }

    private companion object {
        const val FILE_CHOOSER_REQUEST = 1
    }
}
