package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garrilix.common.app.App

/**
 * A screen that shows one fragment, the one given to start().
 */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a re-creation the fragment manager restores the fragment by itself.
        if (savedInstanceState != null) return
        val fragment = pending.remove(intent.getIntExtra(EXTRA_FRAGMENT, -1))
        if (fragment == null) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    companion object {
        private const val EXTRA_FRAGMENT = "fragment"
        private val pending = HashMap<Int, Fragment>()
        private var nextKey = 0

        /**
         * Opens a screen showing this very fragment instance, with whatever it was given.
         */
        fun start(fragment: Fragment, activity: Activity?) {
            val key = nextKey++
            pending[key] = fragment
            val context: Context = activity ?: App.instance
            val intent = Intent(context, BaseReplaceFragmentActivity::class.java).putExtra(EXTRA_FRAGMENT, key)
            if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
