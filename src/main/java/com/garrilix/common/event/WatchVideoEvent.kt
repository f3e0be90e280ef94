package com.garrilix.common.event

/**
 * A reward video asked for at this position was watched to its reward.
 */
class WatchVideoEvent(val position: Int)
