package com.garrilix.common.bean.walk

/**
 * The 7-day sign-in (sign/info): each day's gold, today's day marked, and whether Alipay is bound.
 */
class SignInDataHomeBean {
    val daily_gold: List<DailyGold> = emptyList()
    val bind_ali: Boolean = false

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
    }
}
