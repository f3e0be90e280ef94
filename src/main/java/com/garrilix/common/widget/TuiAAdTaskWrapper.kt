package com.garrilix.common.widget

import android.content.Context
import android.widget.ImageView
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.walk.R
import unnamed.Analytics

/**
 * Puts a TuiA ad into a header task slot's image (tasks of type "zfbhd"). The TuiA ad service is
 * not part of this build: the ad is the ad placeholder image, and a tap on it is reported.
 */
class TuiAAdTaskWrapper(private val context: Context) {
    private var adView: ImageView? = null

    fun attachAd(imageView: ImageView, task: MainHeaderTaskBean, type: Int) {
        adView = imageView
        imageView.setImageResource(R.drawable.tuia_ad_placeholder)
        imageView.setOnClickListener {
            Analytics.getInstance().reportEvent(context, "tuia_ad_click", "${task.task_id}|$type")
        }
        Analytics.getInstance().reportEvent(context, "tuia_ad_show", "${task.task_id}|$type")
    }

    fun detachAd() {
        adView?.setOnClickListener(null)
        adView = null
    }
}
