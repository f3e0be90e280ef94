package com.garrilix.common.event

/**
 * Posted when a reward video has granted its reward: type and code are those of its ad request
 * (AdRequest(activity, type) and setParams(code, ...)), so the screen that asked goes on.
 */
class TaskContinueEvent(val type: Int, val code: Int)
