/*
 * Builds its content in code rather than from a layout: a centred vertical column, padded 48 px on
 * each side, with an optional spinner above the message text.
 */
package com.garrilix.common.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small dialog with a spinner and a message, shown while an ad loads.
 */
class LoadingDialog(activity: Activity?, msg: String, cancelable: Boolean, showProgress: Boolean) :
    Dialog(requireNotNull(activity)) {

    init {
        setCancelable(cancelable)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            if (showProgress) addView(ProgressBar(context))
            addView(TextView(context).apply { text = msg })
        })
    }

    /**
     * Guarded by isShowing, so a second call, or a call after the dialog has already closed, does
     * nothing.
     */
    fun dismissDialog() {
        if (isShowing) dismiss()
    }
}
