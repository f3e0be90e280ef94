package com.garrilix.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog

/**
 * A plain dialog around the view given to setView, on a transparent window so the view's own shape
 * shows; cancelable tells whether back and an outside tap close it.
 */
class CommonDialog(context: Context, cancelable: Boolean) : AlertDialog(context) {
    init {
        setCancelable(cancelable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
