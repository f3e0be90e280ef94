package com.garrilix.common.bean.qcjb

/**
 * A wallet withdraw's round: the amount, the success title and tips, or the refusal's message.
 */
class WithdrawResultBean {
    class Result(
        val money: String? = null,
        val withdraw_tips_title: String? = null,
        val withdraw_tips: String? = null,
        val error_msg: String? = null,
    )
}
