package com.garrilix.answer.mvvm.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.answer.R

/**
 * A page of the quiz (rules, how to get lives) from the extra "web_url"; the extra
 * "web_titlebar_bg_is_alpha" makes the title bar see-through.
 */
class WebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_answer_web)
        if (intent.getBooleanExtra("web_titlebar_bg_is_alpha", false)) {
            findViewById<android.view.View>(R.id.webTitleBar).setBackgroundColor(Color.TRANSPARENT)
        }
        findViewById<android.view.View>(R.id.webBackIv).setOnClickListener { finish() }
        findViewById<WebView>(R.id.answerWebView).loadUrl(intent.getStringExtra("web_url") ?: return)
    }
}
