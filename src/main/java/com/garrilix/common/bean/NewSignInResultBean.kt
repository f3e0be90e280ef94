package com.garrilix.common.bean

/**
 * A step of the daily sign-in's cash withdraw (sign/cashOut): the day's money in yuan.
 */
class NewSignInResultBean {
    val money: String? = null
}
