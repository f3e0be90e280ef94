package unnamed;

import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.network.ApiClient;

/**
 * Verifies the user's phone for withdrawing by YiDun one-tap's token and access code; the callback
 * hears code 211 when the phone passed, else the refusal.
 */
public class BindAlipayPresenter {
    /** The answer code of a verified phone. */
    public static final int PHONE_VERIFIED = 211;

    private final ResponseCallback callback;

    public BindAlipayPresenter(ResponseCallback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public void bind(String token, String authInfo, String verifyId) {
        ApiClient.INSTANCE.getApi(this).verifyPhone(authInfo, verifyId, new QdRequestHelper.RequestCallback<YiDunVerifyBean>() {
            @Override
            public void onSuccess(YiDunVerifyBean data, int status, String msg) {
                if (data != null && data.isResult()) {
                    callback.onModelResult(data, PHONE_VERIFIED);
                } else {
                    callback.onFailure("手机号认证失败", status);
                }
            }

            @Override
            public void onFailed(boolean isBizError, int code, String msg) {
                callback.onFailure(msg == null ? "" : msg, code);
            }
        });
    }
}
