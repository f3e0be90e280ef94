package com.garrilix.common.event

import com.garrilix.common.bean.walk.HomeTask

/**
 * A tap on a counted task row: claim is true when the finished task's reward is to be taken,
 * uncounted when the task has no counted progress (finish_num below 0).
 */
class TaskClickEvent(val bean: HomeTask.DataBean.ListBean, val claim: Boolean, val uncounted: Boolean)
