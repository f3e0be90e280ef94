package com.garrilix.common.bean.qcjb

/**
 * The quiz wallet: the balance, the bound accounts, the challenge status and lives (for the "go
 * answer" rows) and the level-withdraw rules (withdraw_status 1 levels to clear, 2 withdrawable, 3 done).
 */
class AnswerWithdrawBean {
    class Result(
        val money: String? = null,
        var bind_wx: Boolean? = null,
        var bind_zfb: Boolean? = null,
        var bmCgStatus: Int? = null,
        val lives: Int? = null,
        val video_day_num: Int? = null,
        val ctivity_rules_link: String? = null,
        val level_withdraw: Level_withdraw? = null,
    ) {
        class Level_withdraw(val title: String? = null, val desc: String? = null, val rule_list: List<Rule_list>? = null)

        /** One rule: its amount and the checks it needs (phone, captcha, a reward video). */
        class Rule_list(
            val money: String? = null,
            var is_verify_phone: Int? = null,
            var is_verify_captcha: Boolean? = null,
            val withdraw_status: Int? = null,
            val withdraw_id: String? = null,
            var jlsp_num: Int? = null,
            val captcha_id: String? = null,
            val verify_mode: String? = null,
            val describe: String? = null,
        )
    }
}
