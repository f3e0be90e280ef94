package unnamed

/**
 * Answers of the home models, told apart by each model's request code.
 */
interface HomeModelCallback<T> {
    fun onResponse(result: T?, code: Int)

    fun onDataResult(msg: String?, code: Int)

    fun showErrorToast(errMsg: String)
}
