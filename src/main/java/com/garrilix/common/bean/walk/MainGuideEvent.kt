package com.garrilix.common.bean.walk

/**
 * A step of the main guide: its index and what caused it.
 */
class MainGuideEvent(val step: Int, val reason: String)
