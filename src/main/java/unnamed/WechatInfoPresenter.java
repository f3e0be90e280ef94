package unnamed;

import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.network.ApiClient;

/**
 * The WeChat account of an auth code (as the backend's WeChat login knows it), for binding it.
 */
public class WechatInfoPresenter {
    private final WechatInfoCallback callback;

    public WechatInfoPresenter(WechatInfoCallback callback) {
        this.callback = callback;
    }

    public void fetch(String code) {
        ApiClient.INSTANCE.getApi(this).wechatLogin(code, new QdRequestHelper.RequestCallback<WechatBean>() {
            @Override
            public void onSuccess(WechatBean data, int status, String msg) {
                callback.onWechatBindSuccess(data);
            }

            @Override
            public void onFailed(boolean isBizError, int code, String msg) {
                callback.onWechatBindFailed(msg);
            }
        });
    }
}
