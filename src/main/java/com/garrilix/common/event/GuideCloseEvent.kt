package com.garrilix.common.event

/**
 * Closes the home's cash guide.
 */
class GuideCloseEvent(val close: Boolean)
