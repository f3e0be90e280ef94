/*
 * Abstract base whose subclasses implement search, returning an Int position for an Int element
 * within a list.
 */
package unnamed

abstract class BinarySearchHelper<T> {
    abstract fun search(list: List<T>, element: Int): Int

    /**
     * 总是抛出异常
     */
    fun findIndex(element: Int): Int {
        throw NullPointerException()
    }
}
