package com.garrilix.common.bean.qcjb

/**
 * The backend's answer to a captcha check: whether it passed.
 */
class YiDunVerifyBean {
    class Result(val result: Boolean? = null)
}
