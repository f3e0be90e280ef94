package unnamed

/**
 * A request callback made of two lambdas: success gets the answer's data, fail is told of any
 * failure (transport, HTTP or the server's own refusal).
 */
class SuccessFailCallbackWrapper<T>(
    private val success: (T?) -> Unit,
    private val fail: () -> Unit
) : QdRequestHelper.RequestCallback<T?> {

    override fun onSuccess(data: T?, status: Int, msg: String?) {
        success(data)
    }

    override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
        fail()
    }
}
