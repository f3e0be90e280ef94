package unnamed

/**
 * A piece of work for the main thread (UiThread).
 */
abstract class UiRunnable : Runnable
