package com.garrilix.cddn.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.cddn.DailyTaskBean
import com.garrilix.walk.R

/**
 * 每日任务: a row a task with its title, its progress or reward, and what a tap on it does now
 * (take it, go and do it, withdraw its money, or nothing once withdrawn).
 */
class DailyTaskAdapter :
    BaseQuickAdapter<DailyTaskBean.ItemBean, BaseViewHolder>(R.layout.item_daily_task) {

    override fun convert(holder: BaseViewHolder, item: DailyTaskBean.ItemBean) {
        holder.setText(R.id.tvTaskTitle, item.title ?: "")
        if ((item.rule_id ?: 0) <= 0) {
            holder.setText(R.id.tvTaskProgress, "+${item.rewardGold ?: 0}金币")
            holder.setText(R.id.tvTaskBtn, "去完成")
            return
        }
        val finish = item.finish_num ?: -1
        val need = item.need_num ?: 0
        holder.setText(R.id.tvTaskProgress, "${if (finish < 0) 0 else finish}/$need  ${item.money ?: 0.0}元")
        holder.setText(
            R.id.tvTaskBtn, when {
                finish < 0 -> "领取任务"
                finish < need -> "去完成"
                item.is_tx == true -> "已提现"
                else -> "提现"
            }
        )
    }
}
