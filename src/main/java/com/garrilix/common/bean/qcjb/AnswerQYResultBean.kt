package com.garrilix.common.bean.qcjb

/**
 * The result of the last challenge: bm_cg_status 2 won money (to withdraw), 5 won nothing, 0 none.
 */
class AnswerQYResultBean {
    class Result(val bm_cg_status: Int? = null, val cg_num: Int? = null, val money: String? = null)
}
