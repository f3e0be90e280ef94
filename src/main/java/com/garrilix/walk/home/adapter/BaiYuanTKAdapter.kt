/*
 * A ListAdapter that diffs each submitted winner list with DIFF and serves it to the RecyclerView
 * as an endless run of positions. Each bound position wraps back onto the real list, and Holder
 * keeps the two text views that the binding fills.
 */
package com.garrilix.walk.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.walk.R

/**
 * The latest winners of the 100-yuan red envelope, as a ticker: the rows repeat without end, so the
 * popup can keep scrolling to the next position.
 */
class BaiYuanTKAdapter : ListAdapter<BaiYuanListBean.RollData, BaiYuanTKAdapter.Holder>(DIFF) {

    /**
     * An empty list reports 0 rows, so the modulo in onBindViewHolder never runs with a size of
     * zero; any other list reports Int.MAX_VALUE positions.
     */
    override fun getItemCount(): Int = if (currentList.isEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_bai_yuan_roll, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The position wraps onto the list: with 3 winners, position 7 shows row 7 % 3 = 1, the
        // second winner.
        val row = currentList[position % currentList.size]
        holder.nameTv.text = row.nickname
        holder.moneyTv.text = "领取了${row.money}元"
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val nameTv: TextView = view.findViewById(R.id.rollNameTv)
        val moneyTv: TextView = view.findViewById(R.id.rollMoneyTv)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<BaiYuanListBean.RollData>() {
            // Identity decides whether two rows are the same item, so equal rows in a newly
            // submitted list count as new items.
            override fun areItemsTheSame(a: BaiYuanListBean.RollData, b: BaiYuanListBean.RollData) = a === b
            override fun areContentsTheSame(a: BaiYuanListBean.RollData, b: BaiYuanListBean.RollData) =
                a.nickname == b.nickname && a.money == b.money
        }
    }
}
