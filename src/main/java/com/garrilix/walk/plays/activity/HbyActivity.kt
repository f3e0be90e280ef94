package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.walk.R

/**
 * The red-packet rain page (红包雨) of a task row, for the rain at the "url" extra. Only its entry
 * is built so far: the page shows its title.
 */
class HbyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_page)
        findViewById<TextView>(R.id.page_title).setText(R.string.hby_title)
    }
}
