package unnamed

/**
 * The answer of one request: its data and the backend's status code, or the failure's message and code.
 */
interface ResponseCallback<T> {
    fun onModelResult(data: T, code: Int)

    fun onFailure(msg: String, code: Int)
}
