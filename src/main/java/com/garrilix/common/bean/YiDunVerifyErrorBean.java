package com.garrilix.common.bean;

/**
 * A refused captcha check: whether the captcha attempts are used up, and the text to show.
 */
public class YiDunVerifyErrorBean {
    private Boolean captcha_verify_out;
    private String captcha_verify_out_text;

    public YiDunVerifyErrorBean(Boolean captcha_verify_out, String captcha_verify_out_text) {
        this.captcha_verify_out = captcha_verify_out;
        this.captcha_verify_out_text = captcha_verify_out_text;
    }

    public Boolean getCaptcha_verify_out() {
        return captcha_verify_out;
    }

    public String getCaptcha_verify_out_text() {
        return captcha_verify_out_text;
    }
}
