package unnamed

import android.app.Activity
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Binds the user's WeChat account for payouts: asks WeChat for an auth code (its answer comes back
 * as a BindWXEvent tagged with the position), then binds that code's account at the backend. The
 * callback hears how it ended, while the screen is still open.
 */
class BindHelper(private val activity: Activity, private val callback: WechatInfoCallback) {
    private val api = WXAPIFactory.createWXAPI(activity, activity.getString(R.string.wechat_app_id), true)

    fun startBind(position: String) {
        api.registerApp(activity.getString(R.string.wechat_app_id))
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast("请先安装微信")
            return
        }
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = position
        })
    }

    fun onWechatCode(code: String?) {
        ApiClient.getApi(activity).bindWechat(code ?: return, object : QdRequestHelper.RequestCallback<WechatBean?> {
            override fun onSuccess(data: WechatBean?, status: Int, msg: String?) {
                if (ActivityUtils.isActivityAlive(activity)) callback.onWechatBindSuccess(data)
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                if (ActivityUtils.isActivityAlive(activity)) callback.onWechatBindFailed(msg)
            }
        })
    }
}
