/*
 * Adapts a single lambda to RequestCallback, handing it only the data on success and dropping page
 * and msg.
 */
package unnamed

import android.util.Log

/**
 * 只处理成功回调，失败时打印日志
 */
class SuccessObserver<T>(private val onSuccessCallback: (T) -> Unit):
    QdRequestHelper.RequestCallback<T> {

    override fun onFailed(refreshLayoutStatus: Boolean, errorCode: Int, errorMsg: String?) {
        // Failures go only to the debug log under the tag serverError, and the caller is never
        // told.
        Log.d("serverError", "createObserver: $refreshLayoutStatus,$errorCode,$errorMsg")
    }

    override fun onSuccess(data: T, page: Int, msg: String?) {
        onSuccessCallback.invoke(data)
    }
}
