package com.garrilix.common.bean

/**
 * A started red-envelope-rain round: its id, how long the packets fall (seconds) and how many fall.
 */
class RedRainRoundBean {
    var round_id: String? = null
    var duration: Int = 0
    var packets: Int = 0
}
