package com.garrilix.common.bean.walk

/**
 * A charger change, posted on the EventBus: status 4 connected, 5 disconnected, 2 battery full.
 */
data class BatteryChangeEvent(val status: Int)
