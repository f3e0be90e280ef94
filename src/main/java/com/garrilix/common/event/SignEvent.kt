package com.garrilix.common.event

/**
 * A sign-in happened (success) or is asked for from a home header.
 */
class SignEvent(val isSuccess: Boolean, val isAuto: Boolean)
