package com.garrilix.common.webview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.walk.R

/**
 * Shows the page in the extra "Url" under the extra "Title".
 */
class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra("Title")
        findViewById<WebView>(R.id.webView).loadUrl(intent.getStringExtra("Url") ?: return)
    }

    companion object {
        /** Opens the page; isShowClose goes along as the extra of that name. */
        @JvmStatic
        fun start(activity: Activity, url: String, title: String, isShowClose: Boolean) {
            activity.startActivity(
                Intent(activity, WebViewActivity::class.java)
                    .putExtra("Url", url)
                    .putExtra("Title", title)
                    .putExtra("isShowClose", isShowClose)
            )
        }
    }
}
