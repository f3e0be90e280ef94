package com.garrilix.common.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.garrilix.common.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * Tells the user that a video comes next, for a moment, then closes and runs onEnd (which starts
 * the video).
 */
@SuppressLint("ViewConstructor")
class ADTransitionDialog private constructor(activity: Activity, private val onEnd: () -> Unit) :
    CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_ad_transition

    override fun onShow() {
        super.onShow()
        postDelayed({
            if (isShow) {
                dismiss()
                onEnd()
            }
        }, SHOW_MILLIS)
    }

    companion object {
        private const val SHOW_MILLIS = 1500L

        @JvmStatic
        fun show(activity: Activity, onEnd: () -> Unit) {
            XPopup.Builder(activity).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(ADTransitionDialog(activity, onEnd)).show()
        }
    }
}
