package com.garrilix.common.bean

/**
 * A lottery draw's result: the cell it stopped on (index) and what it won by type (1 gold, 2 cash in
 * tixian_gui_ze, 3/4 lucky gift), with the draws now left.
 */
class LotteryResultBean {
    var index: Int = 0
    var type: Int? = null
    var gold: Int? = null
    var tixian_gui_ze: WithdrawInfoData? = null
    var cxjdj_num: Int? = null
    var lingqu_ad_num: Any? = null
    var lingqu_ad_type: Int? = null
}
