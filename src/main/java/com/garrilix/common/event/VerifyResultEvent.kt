package com.garrilix.common.event

/**
 * The result of a captcha check.
 */
class VerifyResultEvent(val success: Boolean)
