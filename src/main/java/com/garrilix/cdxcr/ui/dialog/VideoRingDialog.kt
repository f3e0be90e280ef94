/*
 * Hosts a web page in a full-screen popup. onCreate lets the soft keyboard show and resize the
 * window, builds a JLWebView inside dialogContentLay, loads ringUrl and installs a back-key
 * handler. Page script can close the dialog through the object registered as "KuYinExt", and any
 * download the page starts is handed to an external ACTION_VIEW activity. The webView field is
 * shared by the back handler and teardown: onDestroy runs close and then destroys and detaches the
 * web view.
 */
package com.garrilix.cdxcr.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.LinearLayout
import com.garrilix.cdxcr.R
import com.garrilix.common.webview.JLWebView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import java.net.URLDecoder
import unnamed.RingJsInterface
import unnamed.WebLoadingListener

@SuppressLint("ViewConstructor")
class VideoRingDialog(
    private val activity: Activity,
    private val ringUrl: String,
    private val close: () -> Unit
) : FullScreenPopupView(activity), WebLoadingListener, DownloadListener {

    /**
     * Set by initWebView and cleared by destroyWebView; the back handler treats null as having no
     * history and dismisses.
     */
    private var webView: JLWebView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_empty_view
    }

    /**
     * Clears the field before destroying, so the back handler sees null afterwards, and then
     * removes the view from its parent if it has one.
     */
    private fun destroyWebView() {
        webView?.apply {
            webView = null
            destroy()
            (parent as? ViewGroup)?.also {
                it.removeView(this)
            }
        }
    }

    private fun initWebView() {
        val webView = JLWebView(activity, activity)
        // The lambda posts dismiss to the web view, so it runs on the UI thread whichever thread
        // the interface calls it from.
        webView.addJavascriptInterface(RingJsInterface {
            webView.post {
                dismiss()
            }
        }, "KuYinExt")
        webView.setWebLoadingListener(this)
        webView.setDownloadListener(this)
        // Lets the page store and send third-party cookies inside this web view.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView.setBackgroundColor(Color.TRANSPARENT)
        this.webView = webView
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // Fills the whole content area of dialog_empty_view before the start URL is loaded.
        findViewById<LinearLayout>(R.id.dialogContentLay).addView(webView, layoutParams)
        webView.loadUrl(ringUrl)
    }

    override fun onPageStarted(webView: WebView?, str: String?, bitmap: Bitmap?) {
    }

    override fun onPageFinished(webView: WebView?, str: String?) {
    }

    override fun onReceivedError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
        webResourceError: WebResourceError?
    ) {
    }

    override fun onReceivedTitle(webView: WebView?, str: String?) {
    }

    override fun onReceivedHttpError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
        webResourceResponse: WebResourceResponse?
    ) {
    }

    override fun onProgressChanged(webView: WebView?, i: Int) {
    }

    override fun onCreate() {
        super.onCreate()
        // Clearing FLAG_ALT_FOCUSABLE_IM and asking for visible, resizing soft input lets fields
        // in the page take keyboard input, with the window shrinking above the keyboard.
        hostWindow.also { win ->
            win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            win.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
        initWebView()
        // Assigning here replaces any callback set earlier on popupInfo, and only onBackPressed
        // has a body.
        popupInfo.xPopupCallback = object : XPopupCallback {
            override fun onCreated(basePopupView: BasePopupView?) {
            }

            override fun onKeyBoardStateChanged(
                basePopupView: BasePopupView?,
                height: Int
            ) {
            }

            override fun beforeShow(basePopupView: BasePopupView?) {
            }

            override fun onShow(basePopupView: BasePopupView?) {
            }

            override fun onDismiss(basePopupView: BasePopupView?) {
            }

            override fun beforeDismiss(basePopupView: BasePopupView?) {
            }

            override fun onClickOutside(basePopupView: BasePopupView?) {
            }

            override fun onDrag(basePopupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {
            }

            override fun onBackPressed(basePopupView: BasePopupView?): Boolean {
                //拦截后退键，在后退事件返回true，后面点击物理后退按钮的操作都不会执行（可实现点击物理后退无效果，也可以实现自定义后退）
                val view = webView
                if (view != null && view.canGoBack()) {
                    // Steps back only when history exists and the decoded current URL is non-empty
                    // and differs from a non-empty ringUrl. For example, pressing back on the
                    // start page itself dismisses instead of going back.
                    val decodeUrl = URLDecoder.decode(view.curLoadUrl)
                    if (!TextUtils.isEmpty(decodeUrl) && !TextUtils.isEmpty(ringUrl) && ringUrl != decodeUrl) {
                        view.goBack()
                    } else {
                        dismiss()
                    }
                } else {
                    dismiss()
                }
                return true
            }
        }
    }

    /**
     * close is invoked before the web view is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        close.invoke()
        destroyWebView()
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // Null or empty URLs are ignored, and any other URL is opened by whatever activity handles
        // a browsable ACTION_VIEW.
        if (!TextUtils.isEmpty(url)) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
        }
    }
}
