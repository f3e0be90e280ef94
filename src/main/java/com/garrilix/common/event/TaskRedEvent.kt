package com.garrilix.common.event

/**
 * A tap on the timed random red packet of the charge home header.
 */
class TaskRedEvent(val bean: com.garrilix.common.bean.walk.MainHeaderTaskBean)
