package unnamed

/**
 * isEnabled starts true and can be changed at any time.
 */
abstract class FlagHolder(): BaseFlag() {
    /**
     * Returns true if this item is enabled.
     */
    var isEnabled: Boolean = true
}
