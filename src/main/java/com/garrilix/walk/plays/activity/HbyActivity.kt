package com.garrilix.walk.plays.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.walk.redenveloprain.fragment.RedHomeFragment

/**
 * The red-packet rain page (红包雨) of a task row: the rain's landing page (RedHomeFragment), whose
 * rounds the backend runs (the row's "url" extra names no other page).
 */
class HbyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, RedHomeFragment()).commit()
        }
    }
}
