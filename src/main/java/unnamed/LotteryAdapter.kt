/*
 * Builds each nine-grid cell in code as a plain TextView and styles it from its LotteryData: the
 * prize text, plus colors chosen by selection and type.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.TextView
import com.garrilix.common.bean.LotteryData

/**
 * The nine-grid lottery's cells: each shows its prize; the cell the running draw lights is marked.
 */
class LotteryAdapter(private val context: Context?, private val list: List<LotteryData>) : BaseAdapter() {
    override fun getCount(): Int = list.size

    override fun getItem(position: Int): LotteryData = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused only if it is a TextView. Otherwise a centered cell 96 dp high
        // is built, using the parent's context when none was given.
        val cell = convertView as? TextView ?: TextView(context ?: parent.context).apply {
            gravity = Gravity.CENTER
            textSize = 14f
            layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (96 * resources.displayMetrics.density).toInt())
        }
        val item = list[position]
        cell.text = item.text
        cell.isSelected = item.isSelect
        cell.setTextColor(if (item.isSelect) Color.WHITE else Color.parseColor("#D8302B"))
        // Selection wins over type: a selected cell gets the selected color even when its type is
        // 0.
        cell.setBackgroundColor(Color.parseColor(if (item.isSelect) "#FF8A00" else if (item.type == 0) "#FFD54F" else "#FFF3E0"))
        return cell
    }
}
