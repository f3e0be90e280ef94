package unnamed

/**
 * A piece of work for UiThread to run on the main thread.
 */
abstract class UiRunnable {
    abstract fun run()
}
