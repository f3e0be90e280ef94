package com.garrilix.walk.gold.model

/**
 * The charge reward: the gold earned so far (reward_gold) and what is left of today's cap
 * (remain_reward_gold); while charging, every_reward_gold more every every_reward_time seconds.
 */
class ChargeRewardBean {
    var reward_gold = 0
    var remain_reward_gold = 0
    var every_reward_gold = 0
    var every_reward_time = 0
}
