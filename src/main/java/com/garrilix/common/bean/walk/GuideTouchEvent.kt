package com.garrilix.common.bean.walk

/**
 * A tap of the main guide on the charge home's header: 1 the gold button, 2 withdraw, 3 the floating red packet slot.
 */
class GuideTouchEvent(val position: Int)
