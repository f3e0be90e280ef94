package com.garrilix.walk

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AdConfig
import unnamed.SpHelper
import java.io.File

/**
 * The start command (README): starts the backend stand-in, then the launcher, follows the
 * screens it opens, prints the texts of the top screen and saves it as target/screen.png.
 * -Dscreen=home skips the sign-in; -Dtab=N then opens HomeActivity's tab N; -Dfragment=<class> then
 * opens that screen (a fragment) in BaseReplaceFragmentActivity on top.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {
    companion object {
        /** Serving before the App is created, so that its own config request is answered. */
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendServer.start()
    }

    @Test
    fun start() {
        if (System.getProperty("screen") == "home") SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", true)
        var top: Activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        System.getProperty("tab")?.toIntOrNull()?.let { (top as HomeActivity).findViewById<com.google.android.material.tabs.TabLayout>(R.id.homeTabs).getTabAt(it)?.select() }
        // The screens it opens read the config that the App asked for.
        waitUntil { AdConfig.appConfig.isStoreKpSwitch() }
        System.getProperty("fragment")?.let {
            BaseReplaceFragmentActivity.start(Class.forName(it).getDeclaredConstructor().newInstance() as Fragment, top)
        }
        while (true) {
            val next = shadowOf(top).nextStartedActivity ?: break
            top = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        Thread.sleep(500)
        waitUntil { true }
        val root = top.window.decorView
        println("== ${top.javaClass.simpleName} ==")
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/screen.png")
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
