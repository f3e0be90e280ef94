package unnamed

/**
 * The answer of one request: its data, or the failure's message.
 */
interface ResponseCallback<T> {
    fun onSuccess(data: T)

    fun onFailed(msg: String)
}
