/*
 * Signs the user in with WeChat in two calls. startWechatLogin sends the authorisation request,
 * and once the host has WeChat's code, loginWithCode exchanges it at the backend, saves the user
 * id, sets the login state and tells the callback.
 */
package unnamed

import android.app.Activity
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat login: asks WeChat for an auth code (its answer comes back as a BindWXEvent tagged with
 * the position), then signs in with that code at the backend.
 */
class WechatSignInPresenter(private val activity: Activity, private val callback: WechatInfoCallback) {
    private val api = WXAPIFactory.createWXAPI(activity, activity.getString(R.string.wechat_app_id), true)

    fun startWechatLogin(position: String) {
        // The app id is registered again on every login start, before the installed check.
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

    fun loginWithCode(code: String?) {
        // A null code returns before any request, so the callback hears nothing.
        ApiClient.getApi(activity).wechatLogin(code ?: return, object : QdRequestHelper.RequestCallback<WechatBean?> {
            override fun onSuccess(data: WechatBean?, status: Int, msg: String?) {
                // The id is saved before loginState turns true. A missing id saves nothing but
                // still signs in.
                data?.user_id?.let { SpHelper.put("user_id", it) }
                appViewModel.loginState.setValue(true)
                callback.onWechatBindSuccess(data)
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                callback.onWechatBindFailed(msg)
            }
        })
    }
}
