/*
 * Shows a report page in a JLWebView, taking the page URL and a report id from the launching
 * intent's "url" and "id" extras. initView reads the extras, sets up the window, attaches a
 * WebAppBridge under the name "android", and loads the URL. The bridge's getId returns the report
 * id, the other getters return the inherited values, and the page can close the activity through
 * the close callback. Lifecycle calls, file-chooser results and back presses are forwarded to the
 * web view.
 */
package com.garrilix.walk.home.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.garrilix.common.webview.JLWebView
import com.garrilix.common.webview.WebAppBridge
import com.garrilix.common.webview.WebViewViewModel
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ActivityReportWebBinding
import com.garrilix.walk.utils.WindowUtils
import unnamed.StatusBarUtils

class WebReportActivity : BaseDbActivity<WebViewViewModel, ActivityReportWebBinding>() {
    /**
     * Built on first use, which happens in setupWebView during initView.
     */
    private val webView: JLWebView by lazy {
        JLWebView(
            this, this@WebReportActivity
        )
    }

    private var url :String = ""
    /**
     * Returned to the page by the bridge's getId. It is empty when the intent has no "id" extra.
     */
    private var reportId :String = ""

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Each overriding method the page can call carries @JavascriptInterface. All of them
        // except getId return the inherited value.
        val appBridge = object : WebAppBridge(this) {
            @JavascriptInterface
            override fun getAppId(): String {
                return super.getAppId()
            }

            @JavascriptInterface
            override fun getCurChannel(): String {
                return super.getCurChannel()
            }

            @JavascriptInterface
            override fun getCurHost(): String {
                return super.getCurHost()
            }

            @JavascriptInterface
            override fun getId(): String {
                return reportId
            }

            @JavascriptInterface
            override fun getUid(): String {
                return super.getUid()
            }

            @JavascriptInterface
            override fun getVersion(): String {
                return super.getVersion()
            }
        }

        // A close request from the page finishes the activity.
        appBridge.setCloseCallback { finish() }
        webView.addJavascriptInterface(appBridge, "android")
        // The container is cleared first so the web view ends up as its only child.
        mDatabind.webContainer.removeAllViews()
        mDatabind.webContainer.addView(webView)
    }

    private fun loadReportUrl() {
        webView.loadUrl(url)
    }


    override fun layoutId(): Int {
        return R.layout.activity_report_web
    }

    override fun initView(bundle: Bundle?) {
        // Missing extras become empty strings, so url is never null and loadReportUrl always loads it.
        url = intent.getStringExtra("url") ?: ""
        reportId = intent.getStringExtra("id") ?: ""
        WindowUtils.initWindow(this)
        setupWebView()
        loadReportUrl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.applyStatusBarStyle(this)
    }

    override fun onDestroy() {
        // The web view is destroyed and then detached from the container, both before the base
        // class's onDestroy runs.
        webView.destroy()
        mDatabind.webContainer.removeView(webView)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with data yields URIs. A cancelled or empty result passes null
        // to setFileChooserResult.
        val results: Array<Uri?>? = if (resultCode == RESULT_OK && data != null) {
            val dataString = data.dataString
            val clipData = data.clipData
            var results :Array<Uri?>? = null
            if (clipData != null) {
                results = arrayOfNulls(clipData.itemCount)
                for (i in 0 until clipData.itemCount) {
                    val item = clipData.getItemAt(i)
                    results[i] = item.uri
                }
            }
            // A data string takes priority over clip data and gives a single URI. Without it, each
            // clip item contributes its URI, so three picked files give an array of three. With
            // neither, the result is null.
            if (dataString != null) arrayOf(Uri.parse(dataString)) else results
        } else {
            null
        }
        webView.setFileChooserResult(results)
    }

    override fun onBackPressed() {
        // Back steps through the page history first and leaves the activity only when there is no
        // history left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
