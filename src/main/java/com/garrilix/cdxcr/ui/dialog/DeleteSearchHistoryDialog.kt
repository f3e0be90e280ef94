/*
 * A centered confirmation popup for clearing search history, where confirm runs the caller's
 * callback and then closes, and cancel only closes.
 */
package com.garrilix.cdxcr.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.garrilix.cdxcr.R
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class DeleteSearchHistoryDialog(context: Context, private val confirmCallback: () -> Unit): CenterPopupView(context) {
    /**
     * The callback runs before dismiss() is called, so the caller's work is started before the
     * popup begins closing.
     */
    private fun onConfirmClicked(view: View) {
        confirmCallback.invoke()
        dismiss()
    }

    override fun getImplLayoutId() = R.layout.dialog_delete_search_history

    /**
     * Cancel closes without invoking the callback, so the caller is never told.
     */
    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener(::onCancelClicked)
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener(::onConfirmClicked)
    }
}
