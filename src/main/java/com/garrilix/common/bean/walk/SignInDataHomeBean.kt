package com.garrilix.common.bean.walk

/**
 * The 7-day sign-in (sign/info): each day's gold, today's day marked, and whether Alipay is bound.
 */
class SignInDataHomeBean {
    val daily_gold: List<DailyGold> = emptyList()
    var bind_ali: Boolean = false

    /** Whether every day of the cash sign-in's cycle has been signed. */
    val signed_finish: Boolean? = null

    class DailyGold {
        var day = 0
        var gold = 0
        var is_today = false
        var is_signed = 0

        /** How many reward videos today's sign-in asks for (the button then shows the ad art). */
        var jlsp_num: Int? = null

        /** Set by the dialog: today's day, and 1 for the last day's gift box. */
        var today = 0
        var itemType = 0

        /** The cash sign-in: the day's money (yuan), its withdraw id and type, and its checks. */
        var money: Float? = null
        var withdraw_id: Int? = null
        var type: String? = null
        var captcha_id: String? = null
        var verify_mode: String? = null
        var is_verify_captcha = false
        var is_verify_phone = false
    }
}
