package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.network.ApiClient
import com.garrilix.walk.R
import com.google.gson.JsonObject
import unnamed.QdRequestHelper

/**
 * The red-envelope page of the daily task of rule 4 (拆红包): each envelope opened counts one play of
 * the task at the backend, and the page shows how far the task is.
 */
class RedEnvelopesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_red_envelopes)
        val progress = findViewById<TextView>(R.id.tvRedProgress)
        findViewById<TextView>(R.id.btnOpenRed).setOnClickListener {
            ApiClient.getApi(this).finishTask("4", object : QdRequestHelper.RequestCallback<JsonObject?> {
                override fun onSuccess(data: JsonObject?, status: Int, msg: String?) {
                    progress.text = "已拆${data?.get("finish_num")?.asInt ?: 0}/${data?.get("need_num")?.asInt ?: 0}个红包"
                }

                override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                    progress.text = msg ?: ""
                }
            })
        }
    }
}
