package unnamed

/**
 * 扩展区间，可以判空
 */
interface ClosedRange<T : Comparable<T>> {
    public val start: T
    public val endInclusive: T

    /**
     * 判空逻辑
     */
    public fun isEmpty(): Boolean = start > endInclusive

    /**
     * 判断值是否在start和end之间
     */
    public fun contains(value: T): Boolean = value >= start && value <= endInclusive
}
