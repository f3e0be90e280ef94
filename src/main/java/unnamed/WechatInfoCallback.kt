package unnamed

import com.garrilix.common.bean.tx.WechatBean

/**
 * The outcome of a WeChat login or bind.
 */
interface WechatInfoCallback {
    fun onWechatBindSuccess(entity: WechatBean?)

    fun onWechatBindFailed(msg: String?)
}
