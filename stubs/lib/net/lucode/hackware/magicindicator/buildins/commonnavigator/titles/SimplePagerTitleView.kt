// Stand-in for MagicIndicator's SimplePagerTitleView (net.lucode.hackware.magicindicator, not served):
// a title in one colour when its page is selected and another when not.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

open class SimplePagerTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {
    var selectedColor = 0
    var normalColor = 0

    init {
        gravity = Gravity.CENTER
        val padding = (10 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        setSingleLine()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
    }
}
