package com.garrilix.common.bean.walk

/**
 * A tap on a home entry that the home host handles, named by its tag: "power_reward_btn" claims the charge reward, "yjsd" is the one-tap power save, "withdraw" the header's 提现 once its splash is over.
 */
class EventTaskClick(val tag: String)
