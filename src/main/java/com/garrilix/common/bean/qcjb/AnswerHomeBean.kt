package com.garrilix.common.bean.qcjb

/**
 * The idiom-quiz home: the challenge status (bmCgStatus 1 open for enrolling, 2 in the challenge,
 * 3 levels to the first cash, 4 money to the withdraw line), lives and the withdraw figures.
 */
class AnswerHomeBean {
    class Result(
        var bmCgStatus: Int? = null,
        val cgingInfo: CgingInfo? = null,
        val live: Live? = null,
        val withdrawalLimit: String? = null,
        val cgadopt: Int? = null,
        val drawRule: DrawRule? = null,
        var bind_phone: Boolean? = null,
        val ctivity_rules_link: String? = null,
        val bm_count: Int? = null,
        val is_task_tip: Boolean? = null,
    ) {
        /** The running challenge: seconds left and levels cleared in it. */
        class CgingInfo(val remainingTime: Int? = null, val sjjsb_time: Int? = null, val cgNum: Int? = null)

        /** Lives, seconds to the next one (-1 when full) and the free energy left today. */
        class Live(
            val lives: Int? = null,
            val next_live_time: Int? = null,
            val video_day_num: Int? = null,
            val free_power_num: Int? = null,
            val free_power_num_admin: String? = null,
        )

        /** Status 3: num levels to clear for money; status 4: routine_money still to earn. */
        class DrawRule(val money: String? = null, val num: Int? = null, val routine_money: String? = null)
    }
}
