package com.garrilix.common.bean.walk

/**
 * WeChat's auth answer: the code, tagged with the position that started the login.
 */
data class BindWXEvent(val position: String?, val code: String?)
