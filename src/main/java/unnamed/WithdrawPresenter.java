package unnamed;

import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.network.ApiClient;

/**
 * One round of withdrawing a wallet rule (device type "1" holds it, "2" pays it) to WeChat ("1") or
 * Alipay ("2"); the callback hears the backend's answer or refusal.
 */
public class WithdrawPresenter {
    private final ResponseCallback<UserWithdrawResultBean> callback;

    public WithdrawPresenter(ResponseCallback<UserWithdrawResultBean> callback) {
        this.callback = callback;
    }

    /** The token is the signed-in user's; the backend knows the user by the request's headers. */
    public void withdraw(String token, String withdrawId, String deviceType, String withdrawType) {
        ApiClient.INSTANCE.getApi(this).userWithdraw(deviceType, withdrawId, withdrawType, new QdRequestHelper.RequestCallback<UserWithdrawResultBean>() {
            @Override
            public void onSuccess(UserWithdrawResultBean data, int status, String msg) {
                callback.onModelResult(data, status);
            }

            @Override
            public void onFailed(boolean isBizError, int code, String msg) {
                callback.onFailure(msg == null ? "" : msg, code);
            }
        });
    }
}
