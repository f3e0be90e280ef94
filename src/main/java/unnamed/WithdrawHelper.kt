package unnamed

import android.app.Activity
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.utils.ali.AliAuthHelper

/**
 * Binds the user's Alipay account for withdrawing: the backend signs an authorisation request,
 * Alipay authorises it (AliAuthHelper), then the backend binds the account. The listener hears how
 * it ended, while the screen is still open.
 */
class WithdrawHelper(private val activity: Activity?, private val listener: DialogEventListener) {

    fun bindAlipay() {
        ApiClient.getApi(this).alipayAuth(object : QdRequestHelper.RequestCallback<AlipayAuthBean.Result?> {
            override fun onSuccess(data: AlipayAuthBean.Result?, status: Int, msg: String?) {
                val host = activity
                if (host == null || !ActivityUtils.isActivityAlive(host)) return
                val authStr = data?.auth_str ?: ""
                AliAuthHelper.auth(host, authStr, { bind(authStr) }, { listener.onBindAlipayFailed("支付宝未授权") })
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                if (ActivityUtils.isActivityAlive(activity)) listener.onBindAlipayFailed(msg)
            }
        })
    }

    private fun bind(authStr: String) {
        ApiClient.getApi(this).bindAlipay(authStr, object : QdRequestHelper.RequestCallback<Any?> {
            override fun onSuccess(data: Any?, status: Int, msg: String?) {
                if (ActivityUtils.isActivityAlive(activity)) listener.onBindAlipaySuccess()
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                if (ActivityUtils.isActivityAlive(activity)) listener.onBindAlipayFailed(msg)
            }
        })
    }
}
