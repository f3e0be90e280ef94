package unnamed

/**
 * An iterator over a progression of values of type `Long`.
 * @property step the number by which the value is incremented on each step.
 */
class LongRangeIterator(start: Long, end: Long, private val step: Long) : LongIterator() {
     // The last value that the steps reach, so a step that jumps past end still stops there.
     private val end = end - (end - start) % step

     private var hasNextValue = if (step > 0) start <= end else start >= end
     private var next = if (hasNextValue) start else end

     override fun hasNext(): Boolean = hasNextValue

     override fun nextLong(): Long {
        val value = next
        // Reaching the last value once clears hasNextValue, and a further call throws.
        if (value == end) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        } else {
            next += step
        }
        return value
    }
}
