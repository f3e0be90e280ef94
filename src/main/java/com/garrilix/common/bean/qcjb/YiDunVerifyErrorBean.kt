package com.garrilix.common.bean.qcjb

/**
 * A failed captcha, as the backend counts it: whether the captcha is locked out, and the text to show.
 */
class YiDunVerifyErrorBean {
    class Result(val captcha_verify_out: Boolean? = null, val captcha_verify_out_text: String? = null)
}
