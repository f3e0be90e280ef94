package com.garrilix.common.bean.qcjb

/**
 * The two leaderboards (levels and gold) and the user's own place on each.
 */
class RankBean {
    class Result(
        val level_user_rank: RankItemBean? = null,
        val user_gold_rank: RankItemBean? = null,
        val level_list: List<RankItemBean?>? = null,
        val gold_list: List<RankItemBean?>? = null,
    ) {
        class RankItemBean(
            val rank: Int? = null,
            val pic: String? = null,
            val uname: String? = null,
            val guan: String? = null,
            val gold: String? = null,
        )
    }
}
