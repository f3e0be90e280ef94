package com.garrilix.common.bean.qcjb

/**
 * The signed request that Alipay's authorisation is started with.
 */
class AlipayAuthBean {
    class Result(val auth_str: String? = null)
}
