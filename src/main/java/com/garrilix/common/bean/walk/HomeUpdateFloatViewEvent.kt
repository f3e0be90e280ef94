package com.garrilix.common.bean.walk

/**
 * The step home's data arrived; the floating views update.
 */
class HomeUpdateFloatViewEvent
