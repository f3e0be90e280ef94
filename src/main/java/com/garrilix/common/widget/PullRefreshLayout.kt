/*
 * Adds nothing to SwipeRefreshLayout except its own nested listener type, so callers can name
 * PullRefreshLayout.OnRefreshListener.
 */
package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The homes' pull-to-refresh container around their list.
 */
class PullRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    interface OnRefreshListener : SwipeRefreshLayout.OnRefreshListener
}
