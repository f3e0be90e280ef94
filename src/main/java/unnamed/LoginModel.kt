package unnamed

import com.garrilix.common.network.ApiClient
import com.google.gson.JsonObject

/**
 * The one-tap login of a signed-in user with the carrier's token (or an SMS code); the answer goes
 * to the callback under requestCode.
 */
class LoginModel(private val callback: HomeModelCallback<Any>) {
    val requestCode = 109

    fun login(uid: String, token: String?, code: String?) {
        ApiClient.getApi(this).oneTapLogin(token ?: "", code ?: "", object : QdRequestHelper.RequestCallback<JsonObject?> {
            override fun onSuccess(data: JsonObject?, status: Int, msg: String?) {
                callback.onResponse(data, requestCode)
            }

            override fun onFailed(isBizError: Boolean, status: Int, msg: String?) {
                callback.onDataResult(msg, requestCode)
            }
        })
    }
}
