package com.garrilix.walk

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until the condition holds, so that answers from the backend stand-in
 * (delivered on the main thread) reach the screens; fails after ten seconds.
 */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}

/** Opens HomeActivity's tab with this title, the way a tap on it does. */
fun com.garrilix.walk.home.activity.HomeActivity.openTab(title: String) {
    val tabs = findViewById<com.google.android.material.tabs.TabLayout>(R.id.homeTabs)
    (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
    shadowOf(Looper.getMainLooper()).idle()
}
