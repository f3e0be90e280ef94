package unnamed

/**
 * Told when a progress ring is full.
 */
interface TaskDoneListener {
    fun onTaskDone()
}
