package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UnnamedHelpersTest {
    private fun range(from: Int, to: Int) = object : ClosedRange<Int> {
        override val start = from
        override val endInclusive = to
    }

    private fun floatRange(from: Float, to: Float): Any = from..to

    @Test
    fun rangesKnowEmptinessContainmentAndEquality() {
        assertTrue(range(3, 2).isEmpty())
        assertFalse(range(2, 2).isEmpty())
        assertTrue(range(1, 3).contains(3))
        assertFalse(range(1, 3).contains(4))

        assertEquals(floatRange(2f, 1f), floatRange(5f, 3f))
        assertEquals(floatRange(2f, 1f).hashCode(), floatRange(Float.NaN, 0f).hashCode())
        assertEquals(floatRange(1f, 2f), floatRange(1f, 2f))
        assertNotEquals(floatRange(1f, 2f), floatRange(1f, 3f))
    }

    @Test
    fun nullableCompareSortsNullFirst() {
        assertEquals(0, compareValues<Int>(null, null))
        assertEquals(-1, compareValues(null, 1))
        assertEquals(1, compareValues(1, null))
        assertTrue(compareValues(2, 1) > 0)
    }

    @Test
    fun longIteratorStopsAtTheLastReachableValue() {
        fun values(start: Long, end: Long, step: Long) = LongProgression.fromClosedRange(start, end, step).iterator().asSequence().toList()
        assertEquals(listOf(0L, 2L, 4L), values(0, 5, 2))
        assertEquals(listOf(10L, 8L, 6L), values(10, 5, -2))
        assertEquals(listOf(0L, 2L, 4L), values(0, 4, 2))
        assertEquals(listOf<Long>(), values(5, 0, 1))
    }
}
