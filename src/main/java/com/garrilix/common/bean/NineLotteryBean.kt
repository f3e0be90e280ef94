package com.garrilix.common.bean

/**
 * The nine-grid lottery's page: its cells, the winners' marquee, the draws left (cxjdj_num) and the
 * draws a reward video still gives (lingqu_ad_num, offered while lingqu_ad_type is above 0).
 */
class NineLotteryBean {
    var list: List<LotteryData>? = null
    var lunbo: List<LotteryData>? = null
    var cxjdj_num: Int? = null
    var lingqu_ad_num: Any? = null
    var lingqu_ad_type: Int? = null
}
