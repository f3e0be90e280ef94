package com.garrilix.common.bean.walk

/**
 * The home should load again after a reward of rewardType was taken.
 */
class RefreshHomeEvent(val refresh: Boolean, val rewardType: Int) {
    companion object {
        /** Gold won in the nine-grid cash lottery. */
        const val POSITION_NINE_LOTTERY = 9
    }
}
