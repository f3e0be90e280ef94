package com.garrilix.common.bean.qcjb

/**
 * A passed phone or captcha check of a withdraw: result true.
 */
class YiDunVerifyBean {
    class Result(val result: Boolean? = null)
}
