package unnamed

/**
 * The outcome of a download, told once on the main thread.
 */
interface DownloadCallback {
    fun onSuccess()

    fun onError()
}
