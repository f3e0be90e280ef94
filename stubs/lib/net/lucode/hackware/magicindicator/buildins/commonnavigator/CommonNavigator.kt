// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator, not served): a
// row of titles from its adapter (scrolling sideways, or sharing the width in adjust mode) with the
// adapter's indicator drawn over it, following the pager's selected page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    var isAdjustMode = false
    lateinit var titleContainer: LinearLayout
        private set
    private var indicator: IPagerIndicator? = null
    private var selectedIndex = 0
    private val observer = object : DataSetObserver() {
        override fun onChanged() = notifyDataSetChanged()
    }

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            if (field === value) return
            field?.unregisterDataSetObserver(observer)
            field = value
            value?.registerDataSetObserver(observer)
        }

    override fun notifyDataSetChanged() {
        init()
    }

    private fun init() {
        removeAllViews()
        val content = FrameLayout(context)
        titleContainer = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        content.addView(titleContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val adapter = adapter ?: return
        val count = adapter.getCount()
        for (i in 0 until count) {
            val title = adapter.getTitleView(context, i)
            if (title is View) {
                val params = if (isAdjustMode) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                titleContainer.addView(title, params)
            }
        }
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let { content.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        if (isAdjustMode) {
            addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } else {
            val scroll = HorizontalScrollView(context).apply { isHorizontalScrollBarEnabled = false }
            scroll.addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        selectedIndex = selectedIndex.coerceAtMost((count - 1).coerceAtLeast(0))
        titleContainer.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> providePositions() }
        updateTitles()
    }

    private fun providePositions() {
        val list = (0 until titleContainer.childCount).map { i ->
            val v = titleContainer.getChildAt(i)
            PositionData().apply { mLeft = v.left; mTop = v.top; mRight = v.right; mBottom = v.bottom }
        }
        indicator?.onPositionDataProvide(list)
    }

    private fun updateTitles() {
        val count = titleContainer.childCount
        for (i in 0 until count) {
            val title = titleContainer.getChildAt(i) as? IPagerTitleView ?: continue
            if (i == selectedIndex) title.onSelected(i, count) else title.onDeselected(i, count)
        }
    }

    /**
     * Only the indicator follows the scroll here; the library's CommonNavigator also scrolls the
     * title row to keep the current title in view.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        selectedIndex = position
        updateTitles()
        indicator?.onPageSelected(position)
    }

    /**
     * Scroll-state changes are dropped in this stub, while the library's CommonNavigator passes
     * them on to its indicator.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onAttachToMagicIndicator() {
        init()
    }

    override fun onDetachFromMagicIndicator() {
    }
}
