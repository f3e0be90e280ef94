// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator, not served): a
// rounded line at the bottom, under the selected title, sliding along while the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    /** MODE_WRAP_CONTENT: as wide as the title; MODE_EXACTLY: lineWidth wide, centred under it. */
    var mode = MODE_WRAP_CONTENT
    var lineHeight = 3 * context.resources.displayMetrics.density
    var lineWidth = 10 * context.resources.displayMetrics.density
    var roundRadius = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var positions: List<PositionData> = emptyList()
    private var position = 0
    private var offset = 0f

    /**
     * Only the first colour is kept; the library picks one per page from all the given colours and
     * blends them while scrolling.
     */
    fun setColors(vararg colors: Int) {
        paint.color = colors.first()
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        if (offset == 0f) {
            this.position = position
            invalidate()
        }
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val current = positions.getOrNull(position) ?: return
        val next = positions.getOrNull(position + 1) ?: current
        // Wrap mode here spans the whole title view with its padding; the library's spans only the
        // title's text.
        fun left(p: PositionData) = if (mode == MODE_EXACTLY) p.horizontalCenter() - lineWidth / 2 else p.mLeft.toFloat()
        fun right(p: PositionData) = if (mode == MODE_EXACTLY) p.horizontalCenter() + lineWidth / 2 else p.mRight.toFloat()
        rect.left = left(current) + (left(next) - left(current)) * offset
        rect.right = right(current) + (right(next) - right(current)) * offset
        rect.bottom = height.toFloat()
        rect.top = rect.bottom - lineHeight
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
    }

    companion object {
        const val MODE_WRAP_CONTENT = 0
        const val MODE_EXACTLY = 1
    }
}
