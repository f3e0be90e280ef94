package com.garrilix.common.bean

/**
 * The gold that a reward (an ad's or a task's) brought.
 */
class GoldBean(val gold: String? = null)
