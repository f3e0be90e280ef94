/*
 * Callbacks a web view reports page loading to: the start and finish of a page, request and HTTP
 * errors, the title and progress. Every parameter is nullable, so an implementation must cope with
 * any of them missing.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * Hears how a JLWebView's pages load.
 */
interface WebLoadingListener {
    fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?)

    fun onPageFinished(webView: WebView?, url: String?)

    fun onReceivedError(webView: WebView?, webResourceRequest: WebResourceRequest?, webResourceError: WebResourceError?)

    fun onReceivedTitle(webView: WebView?, title: String?)

    fun onReceivedHttpError(webView: WebView?, webResourceRequest: WebResourceRequest?, webResourceResponse: WebResourceResponse?)

    fun onProgressChanged(webView: WebView?, newProgress: Int)
}
