package com.garrilix.common.bean

/**
 * The RTA targeting result handed to RtaCallback.onRtaTarget when it hits.
 */
class RtaIsTargetBean
