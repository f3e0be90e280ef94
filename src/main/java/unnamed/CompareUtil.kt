package unnamed

/**
 * 可空值比较，null 小于任何非 null 值
 */
@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // Identity check first, so two nulls compare equal (0).
    return if (a === b) 0
    else {
        if (a == null) -1
        else {
            if (b == null) 1
            else (a as Comparable<Any>).compareTo(b)
        }
    }
}
