/*
 * Sends the captcha's results to the backend and hands each answer to one
 * ResponseCallback<Object>. validate passes the YiDunVerifyBean on as it came. verifyFailed
 * repacks the lockout result into a YiDunVerifyErrorBean. When either call fails, onFailure hears
 * the code.
 */
package unnamed;

import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.network.ApiClient;

/**
 * The captcha's server side: checks a solved captcha (answering a YiDunVerifyBean) and reports a
 * failed one (answering a YiDunVerifyErrorBean: whether the captcha is now locked out).
 */
public class CaptchaPresenter {
    private final ResponseCallback<Object> callback;

    public CaptchaPresenter(ResponseCallback<Object> callback) {
        this.callback = callback;
    }

    public void validate(String validate, String captchaId) {
        // The answer is passed on without a check, so a null bean or a failed check still reaches
        // onModelResult, and the listener judges it.
        ApiClient.INSTANCE.getApi(this).verifyCaptcha(validate, captchaId, new QdRequestHelper.RequestCallback<YiDunVerifyBean>() {
            @Override
            public void onSuccess(YiDunVerifyBean data, int status, String msg) {
                callback.onModelResult(data, status);
            }

            @Override
            public void onFailed(boolean isBizError, int code, String msg) {
                // A missing message becomes an empty string, since onFailure's Kotlin parameter is
                // non-null.
                callback.onFailure(msg == null ? "" : msg, code);
            }
        });
    }

    public void verifyFailed() {
        ApiClient.INSTANCE.getApi(this).captchaFailed(new QdRequestHelper.RequestCallback<com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean.Result>() {
            @Override
            public void onSuccess(com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean.Result data, int status, String msg) {
                // With no result data, the error bean is built with both of its fields null.
                callback.onModelResult(new YiDunVerifyErrorBean(data == null ? null : data.getCaptcha_verify_out(),
                        data == null ? null : data.getCaptcha_verify_out_text()), status);
            }

            @Override
            public void onFailed(boolean isBizError, int code, String msg) {
                callback.onFailure(msg == null ? "" : msg, code);
            }
        });
    }
}
