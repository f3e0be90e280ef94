package com.garrilix.common.event

/**
 * The daily sign-in is done and its reminder for tomorrow is set.
 */
class SignSuccessEvent
