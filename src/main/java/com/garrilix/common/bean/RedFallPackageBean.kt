package com.garrilix.common.bean

/**
 * A red-envelope-rain round's reward: the gold the packets tapped (count) gave, and the user's new
 * total.
 */
class RedFallPackageBean {
    var red: Int = 0
    var count: Int = 0
    var user_gold: Int = 0
}
