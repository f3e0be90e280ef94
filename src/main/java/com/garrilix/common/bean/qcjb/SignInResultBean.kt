package com.garrilix.common.bean.qcjb

/**
 * A submitted sign-in: the money it gave.
 */
class SignInResultBean {
    class Result(val money: String? = null)
}
