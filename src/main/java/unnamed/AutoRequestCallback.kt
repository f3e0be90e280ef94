package unnamed

/**
 * Told when the backend asks for the next automatic load: after time (in milliseconds for the
 * home), for the request code.
 */
interface AutoRequestCallback<T> {
    fun onRequestAuto(time: T, code: Int)
}
