package com.garrilix.common.bean

/**
 * One cell of the nine-grid cash lottery (type 1 gold, 2 cash, 3/4 lucky gift, 0 the start cell), or
 * one line of its winners' marquee; isSelect marks the cell the running draw lights.
 */
class LotteryData {
    var text: String? = null
    var type: Int? = null
    var isSelect: Boolean = false
}
