package com.garrilix.common.event

/**
 * Posted when the user skips a reward video; code is the position code of its ad request.
 */
class AdSkipEvent(val code: Int)
