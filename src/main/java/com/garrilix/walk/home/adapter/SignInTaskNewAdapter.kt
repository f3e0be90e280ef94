/*
 * setData swaps in the day list and redraws every row. getItemViewType passes each day's itemType
 * to onCreateViewHolder, which picks the gift-box layout for type 1 and the plain day layout for
 * any other value. onBindViewHolder fills both layouts through the one Holder.
 */
package com.garrilix.walk.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.walk.R

/**
 * The days of the 7-day sign-in: each day's gold, the signed days and today marked; the last day
 * (itemType 1) is the gift box.
 */
class SignInTaskNewAdapter : RecyclerView.Adapter<SignInTaskNewAdapter.Holder>() {
    private var days: List<SignInDataHomeBean.DailyGold> = emptyList()

    fun setData(days: List<SignInDataHomeBean.DailyGold>) {
        this.days = days
        // Without this call the list keeps drawing the old days and the old count.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = days.size

    override fun getItemViewType(position: Int): Int = days[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = if (viewType == 1) R.layout.item_sign_in_day_gift else R.layout.item_sign_in_day
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val day = days[position]
        // The day whose number equals today reads 今天 and is selected. A signed day shows 已签 in
        // place of its gold, so today, once signed, shows both.
        holder.dayTv.text = if (day.day == day.today) "今天" else "第${day.day}天"
        holder.goldTv.text = if (day.is_signed == 1) "已签" else "${day.gold}金币"
        holder.itemView.isSelected = day.day == day.today
    }

    /**
     * Both layouts must contain signDayTv and signGoldTv, because a single Holder serves both view
     * types.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val dayTv: TextView = view.findViewById(R.id.signDayTv)
        val goldTv: TextView = view.findViewById(R.id.signGoldTv)
    }
}
