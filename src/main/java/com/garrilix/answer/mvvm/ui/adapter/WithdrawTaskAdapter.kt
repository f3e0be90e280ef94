package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean

/**
 * The quiz wallet's level-withdraw rules: the amount, what the rule needs and its status button
 * (stv_status_btn: 1 go answer in yellow, 2 withdraw in red, 3 withdrawn in grey).
 */
class WithdrawTaskAdapter :
    BaseQuickAdapter<AnswerWithdrawBean.Result.Rule_list, BaseViewHolder>(R.layout.item_withdraw_task) {

    override fun convert(holder: BaseViewHolder, item: AnswerWithdrawBean.Result.Rule_list) {
        holder.setText(R.id.tv_rule_money, "${item.money}元")
        holder.setText(R.id.tv_rule_describe, item.describe)
        holder.setText(
            R.id.stv_status_btn, when (item.withdraw_status) {
                1 -> "去答题"
                2 -> "立即提现"
                else -> "已提现"
            }
        )
        holder.setBackgroundColor(
            R.id.stv_status_btn, when (item.withdraw_status) {
                1 -> 0xFFFFB92E.toInt()
                2 -> 0xFFF0393A.toInt()
                else -> 0xFFC8C8C8.toInt()
            }
        )
    }
}
