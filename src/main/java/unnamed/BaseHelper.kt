package unnamed

/**
 * Base of the app's helpers.
 */
open class BaseHelper
