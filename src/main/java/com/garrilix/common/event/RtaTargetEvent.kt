package com.garrilix.common.event

/**
 * Asks the charge home to check the RTA target again when value is true.
 */
class RtaTargetEvent(val value: Boolean?)
