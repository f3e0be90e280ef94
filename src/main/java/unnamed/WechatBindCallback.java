package unnamed;

/**
 * How binding a WeChat account ended: the backend's code (200 bound) and its data, or the failure.
 */
public interface WechatBindCallback {
    void onFail(int code, String msg);

    void onSuccess(int code, String data);
}
