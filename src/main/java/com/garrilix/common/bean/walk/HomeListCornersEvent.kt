package com.garrilix.common.bean.walk

/**
 * Whether the home list's top corners are rounded (no recommended apps above them).
 */
class HomeListCornersEvent(val rounded: Boolean)
