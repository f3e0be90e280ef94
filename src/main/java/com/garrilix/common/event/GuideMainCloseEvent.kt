package com.garrilix.common.event

/**
 * Closes the main guide.
 */
class GuideMainCloseEvent(val close: Boolean)
