package com.garrilix.common.bean.walk

/**
 * Asks for the tab config again (posted on a pull refresh of a home).
 */
class TabConfigEvent
