package unnamed;

import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.network.ApiClient;

/**
 * The quiz wallet (balance, bound accounts, level-withdraw rules) for the withdraw-task sheet:
 * load() fetches it and the callback hears it or the failure.
 */
public class WalletPresenter {
    private final ResponseCallback<UserWalletBean> callback;

    public WalletPresenter(ResponseCallback<UserWalletBean> callback) {
        this.callback = callback;
    }

    public void load() {
        ApiClient.INSTANCE.getApi(this).userWallet(new QdRequestHelper.RequestCallback<UserWalletBean>() {
            @Override
            public void onSuccess(UserWalletBean data, int status, String msg) {
                callback.onModelResult(data, status);
            }

            @Override
            public void onFailed(boolean isBizError, int code, String msg) {
                callback.onFail2(msg == null ? "" : msg, code);
            }
        });
    }
}
