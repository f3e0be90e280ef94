package com.garrilix.common.bean.qcjb

/**
 * The quiz's daily sign-in: the days of the cycle with their money, today's one and which are signed.
 */
class AnswerSignInBean {
    class Result(val signed_finish: Boolean? = null, val daily_gold: List<Daily_gold>? = null) {
        class Daily_gold(
            val day: Int? = null,
            val money: String? = null,
            val is_today: Boolean? = null,
            val is_signed: Int? = null,
        )
    }
}
