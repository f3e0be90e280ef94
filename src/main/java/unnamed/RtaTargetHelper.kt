package unnamed

import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.ApiClient

/**
 * Asks the backend whether the user is an RTA target (the Alipay ad campaign's withdraw offer):
 * onRtaTarget when it hits, onError with the reason otherwise.
 */
class RtaTargetHelper(private val callback: RtaCallback) {

    fun init() {
        ApiClient.getApi(this).rtaTarget(object : QdRequestHelper.RequestCallback<RtaIsTargetBean?> {
            override fun onSuccess(data: RtaIsTargetBean?, status: Int, msg: String?) {
                callback.onRtaTarget(data ?: RtaIsTargetBean())
            }

            override fun onFailed(isBizError: Boolean, status: Int, msg: String?) {
                callback.onError(msg ?: "")
            }
        })
    }
}
