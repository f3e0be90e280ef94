/*
 * Forwards page events from its WebViewClient and WebChromeClient to one optional listener, and
 * sends file picking out through the activity as a request for a result. curLoadUrl is set both by
 * loadUrl and by onPageStarted, so redirects and links followed inside the page update it too. One
 * chooser callback is held at a time, and setFileChooserResult must be called from the activity's
 * result handling to answer it.
 */
package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.WebLoadingListener

/**
 * The app's WebView: scripts and DOM storage on, links open inside it, and its loading reported
 * to a WebLoadingListener. curLoadUrl is the url of the page it shows or is opening. A page picks
 * files through the activity, which hands the picked files back with setFileChooserResult.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class JLWebView(context: Context, private val activity: Activity) : WebView(context) {
    private var listener: WebLoadingListener? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    var curLoadUrl: String? = null
        private set

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            // Returning false for each request lets the WebView load it itself; returning true
            // would mean the app handles the link and the page stays where it is.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Set before the listener is told, so the listener already finds the new url in
                // curLoadUrl.
                curLoadUrl = url
                listener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                listener?.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                listener?.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                listener?.onReceivedHttpError(view, request, errorResponse)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                listener?.onReceivedTitle(view, title)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                listener?.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                callback: ValueCallback<Array<Uri>>?,
                params: FileChooserParams?
            ): Boolean {
                // A chooser that is still waiting is answered with null first, as if cancelled;
                // otherwise that earlier request would never get a result once its callback is
                // overwritten.
                filePathCallback?.onReceiveValue(null)
                filePathCallback = callback
                // The picked files come back to the activity's onActivityResult under
                // FILE_CHOOSER_REQUEST. Returning true tells the WebView that this client will
                // answer through the callback.
                activity.startActivityForResult(params?.createIntent(), FILE_CHOOSER_REQUEST)
                return true
            }
        }
    }

    fun setWebLoadingListener(listener: WebLoadingListener?) {
        this.listener = listener
    }

    override fun loadUrl(url: String) {
        // Recorded here as well because onPageStarted only follows once loading actually begins.
        curLoadUrl = url
        super.loadUrl(url)
    }

    /** The files the page's chooser picked; null when it was cancelled. */
    fun setFileChooserResult(results: Array<Uri?>?) {
        // Null entries are dropped, and a null array reaches the page as a cancelled pick.
        // Clearing the field afterwards makes a second call do nothing.
        filePathCallback?.onReceiveValue(results?.filterNotNull()?.toTypedArray())
        filePathCallback = null
    }

    private companion object {
        /**
         * The code that lets the activity tell this chooser's result apart from its other results.
         */
        const val FILE_CHOOSER_REQUEST = 1
    }
}
