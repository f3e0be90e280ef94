/*
 * Binds ranking rows from a list of nullable items. The caller sets the board with setRankType()
 * and fills it with submitList(), which swaps the list and redraws every row; setRankType() alone
 * redraws nothing until the next submit. Each bind falls back to defaults for missing fields: a
 * placeholder name and an empty score.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.RankBean

/**
 * The leaderboard rows after the top three: place, name and the score of the board shown (type 0
 * levels, 1 gold).
 */
class RankAdapter : RecyclerView.Adapter<RankAdapter.Holder>() {
    private var rankType = 0
    private var items: List<RankBean.Result.RankItemBean?> = emptyList()

    class Holder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_rank, parent, false)) {
        val rankView: TextView = itemView.findViewById(R.id.rankNoTv)
        val nameView: TextView = itemView.findViewById(R.id.rankNameTv)
        val scoreView: TextView = itemView.findViewById(R.id.rankScoreTv)
    }

    fun setRankType(type: Int) {
        rankType = type
    }

    @Suppress("NotifyDataSetChanged")
    fun submitList(list: List<RankBean.Result.RankItemBean?>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(parent)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Without a rank from the backend, the place is the position plus four, skipping the three
        // podium places: position 0 shows 4 and position 5 shows 9.
        holder.rankView.text = (item?.rank ?: position + 4).toString()
        holder.nameView.text = item?.uname ?: "暂无名字"
        holder.scoreView.text = if (rankType == 0) {
            item?.guan.orEmpty()
        } else {
            Html.fromHtml("已获<font color='#F0393A'>${item?.gold.orEmpty()}元</font>", Html.FROM_HTML_MODE_LEGACY)
        }
    }
}
