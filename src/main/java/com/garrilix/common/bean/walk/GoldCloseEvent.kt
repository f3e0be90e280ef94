package com.garrilix.common.bean.walk

/**
 * A gold popup closed: its name, and whether its gold was taken.
 */
class GoldCloseEvent(val pageName: String, val isGet: Boolean)
