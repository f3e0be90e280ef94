package com.garrilix.common.event

/**
 * The sign-in calendar reminder was turned on or off (RewardAdHelper.addCalendarRemind).
 */
class SignCalendarRemindEvent(val isOn: Boolean)
