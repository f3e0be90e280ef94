package com.garrilix.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space between the rows of a vertical list: spacing px below each row (and above the first when
 * includeEdge), edgeSpacing px at both sides.
 */
class LinearSpacingItemDecoration(
    private val spacing: Int,
    private val edgeSpacing: Int,
    private val includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = edgeSpacing
        outRect.right = edgeSpacing
        outRect.top = if (includeEdge && position == 0) spacing else 0
        outRect.bottom = spacing
    }
}
