package com.garrilix.common.bean.tx

/**
 * The account that a WeChat login signed in.
 */
data class WechatBean(val user_id: String? = null, val nickname: String? = null, val headimgurl: String? = null)
