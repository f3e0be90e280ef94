package unnamed

/**
 * Reads a gold amount as saved in SpHelper; text that is not a whole number counts as 0.
 */
object GoldParser {
    @JvmStatic
    fun parse(text: String): Int = text.trim().toIntOrNull() ?: 0
}
