package com.garrilix.common.bean.qcjb

/**
 * A refused captcha check of a withdraw: whether the captcha is shut for now, and the text to show.
 */
class YiDunVerifyErrorBean {
    class Result(val captcha_verify_out: Boolean? = null, val captcha_verify_out_text: String? = null)
}
