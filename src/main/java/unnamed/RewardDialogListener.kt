package unnamed

/**
 * The reward popup's buttons: take the reward, take it doubled after a video; and the reward was
 * taken.
 */
interface RewardDialogListener {
    fun onNormalReward()

    fun onDoubleReward()

    fun onRewardDone()
}
