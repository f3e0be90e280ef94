/*
 * Sends one WeChat account id to the backend's bindWechat call and passes the outcome to a
 * WechatBindCallback: the backend's status with the id it sent, or the failure's code and message.
 */
package unnamed;

import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.network.ApiClient;

/**
 * Binds a WeChat account to the signed-in user for withdrawing; the callback hears 200 once bound.
 */
public class BindWechatPresenter {
    private final WechatBindCallback callback;

    public BindWechatPresenter(WechatBindCallback callback) {
        this.callback = callback;
    }

    public void bind(String token, WechatBean wechat) {
        // A null bean, or a bean without a user id, binds an empty account instead of throwing.
        String account = wechat == null || wechat.getUser_id() == null ? "" : wechat.getUser_id();
        ApiClient.INSTANCE.getApi(this).bindWechat(account, new QdRequestHelper.RequestCallback<WechatBean>() {
            @Override
            public void onSuccess(WechatBean data, int status, String msg) {
                callback.onSuccess(status, account);
            }

            @Override
            public void onFailed(boolean isBizError, int code, String msg) {
                callback.onFail(code, msg);
            }
        });
    }
}
