// Stand-in for the NetEase YiDun captcha SDK's Captcha (com.netease.nis.captcha, not served). The
// challenge cannot be shown here, so validate() answers as a person who solves it: onReady, then
// onValidate with a fresh validate token for the configured captcha id, then onClose with
// VERIFY_SUCCESS_CLOSE, each on the main thread.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

public class Captcha {
    public enum CloseType {
        USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE
    }

    private static Captcha instance;
    private static int validateCount;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CaptchaConfiguration configuration;

    private Captcha() {
    }

    public static synchronized Captcha getInstance() {
        if (instance == null) {
            instance = new Captcha();
        }
        return instance;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        final CaptchaConfiguration config = configuration;
        if (config == null || config.listener == null) {
            return;
        }
        final String token = "yd-validate-" + config.captchaId + "-" + (++validateCount);
        handler.post(() -> {
            config.listener.onReady();
            config.listener.onValidate("true", token, "");
            config.listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
        });
    }

    /** Drops the configuration; validate() then does nothing until init is called again. */
    public void destroy() {
        configuration = null;
        handler.removeCallbacksAndMessages(null);
    }
}
