package com.garrilix.common.bean.walk

/**
 * A tap on a red packet of a home header, for the red-packet popup: the header task's id, whether
 * it opens the lucky record, and which packet (the POSITION constants). bean is the tapped task.
 */
class YunDongEvent(val taskId: String, val isRecord: Boolean, val position: Int) {
    var bean: MainHeaderTaskBean? = null

    companion object {
        const val POSITION_RED = 1
        const val POSITION_STEP = 2
        const val POSITION_MONEY_RED = 3
        const val POSITION_SHOU_QI = 4
    }
}
