package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.garrilix.walk.R
import unnamed.Analytics

/**
 * A TuiA ad in a view. The TuiA ad service is not part of this build: a loaded ad is the ad
 * placeholder image, and a tap on it is reported.
 */
class TuiAAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var posId = ""

    /** Shows the ad of the position; an empty position hides the view. */
    fun loadAd(posId: String, type: Int) {
        this.posId = posId
        if (posId.isEmpty()) {
            visibility = GONE
            return
        }
        setImageResource(R.drawable.tuia_ad_placeholder)
        visibility = VISIBLE
        setOnClickListener { Analytics.getInstance().reportEvent(context, "tuia_ad_click", "$posId|$type") }
        Analytics.getInstance().reportEvent(context, "tuia_ad_show", "$posId|$type")
    }
}
