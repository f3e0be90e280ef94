package com.garrilix.common.bean.walk

/**
 * Asks the home to fetch its header tasks again.
 */
class GetTaskListEvent
