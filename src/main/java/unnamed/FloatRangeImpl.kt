package unnamed

private class FloatRangeImpl : ClosedRange<Float> {
    private var startValue: Float = 0F
    private var end: Float = 0F

    override val start: Float
        get() = startValue

    override val endInclusive: Float
        get() = end

    /**
     * All empty ranges are equal, whatever their bounds.
     */
    override fun equals(other: Any?): Boolean {
        return other is FloatRangeImpl && (isEmpty() && other.isEmpty() ||
                startValue == other.startValue && end == other.end)
    }

    override fun hashCode(): Int {
        // Empty ranges all hash to -1, which matches equals.
        return if (isEmpty()) -1 else 31 * startValue.hashCode() + end.hashCode()
    }

    override fun toString(): String = "$startValue..$end"

    override fun isEmpty(): Boolean {
        // Written as a negation so that a NaN bound also counts as empty.
        return !(startValue <= end)
    }

}
