package unnamed

/**
 * What the floating reward ball tells its presenter: the full ball was tapped, or its reward was
 * taken.
 */
interface DpTaskCallback {
    fun onTaskClick()

    fun onRewardDone()
}
