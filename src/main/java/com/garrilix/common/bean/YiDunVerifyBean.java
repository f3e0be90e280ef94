package com.garrilix.common.bean;

/**
 * The backend's answer to a captcha check: whether it passed.
 */
public class YiDunVerifyBean {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
