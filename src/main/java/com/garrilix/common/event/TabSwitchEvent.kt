package com.garrilix.common.event

/**
 * Asks the home activity to switch to a tab: its index and the page inside it.
 */
class TabSwitchEvent(val tab: Int, val page: Int)
