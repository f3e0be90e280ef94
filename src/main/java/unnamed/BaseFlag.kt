package unnamed

/**
 * Base of the app's flag holders.
 */
open class BaseFlag
