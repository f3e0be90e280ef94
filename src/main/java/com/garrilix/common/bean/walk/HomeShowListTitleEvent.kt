package com.garrilix.common.bean.walk

/**
 * Whether the home list has task rows, so its title shows.
 */
class HomeShowListTitleEvent(val show: Boolean)
