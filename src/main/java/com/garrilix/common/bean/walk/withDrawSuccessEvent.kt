package com.garrilix.common.bean.walk

/**
 * Posted when a withdraw of the withdraw-task sheet went through.
 */
class withDrawSuccessEvent
