package com.garrilix.walk.auth.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.walk.R

/**
 * The SMS check of a withdraw (短信验证), opened with the asking screen's "position". Only its entry
 * is built here (the SMS code itself is another issue's): the page shows its title.
 */
class MessageAuthActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_page)
        findViewById<TextView>(R.id.page_title).text = "短信验证"
    }
}
