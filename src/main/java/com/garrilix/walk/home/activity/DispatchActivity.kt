package com.garrilix.walk.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.walk.R

/**
 * Where a task url's query leads when no page of the app claims it: the page named by the query,
 * with the task's reward gold and the ad position it came from. Only the entry is built so far:
 * it shows the query.
 */
class DispatchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_page)
        findViewById<TextView>(R.id.page_title).text = intent.getStringExtra(EXTRA_QUERY)
    }

    companion object {
        const val EXTRA_QUERY = "query"
        const val EXTRA_REWARD_GOLD = "reward_gold"
        const val EXTRA_SOURCE = "source"

        @JvmStatic
        fun start(context: Context, query: String, rewardGold: String, source: Int) {
            val intent = Intent(context, DispatchActivity::class.java)
                .putExtra(EXTRA_QUERY, query)
                .putExtra(EXTRA_REWARD_GOLD, rewardGold)
                .putExtra(EXTRA_SOURCE, source)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
