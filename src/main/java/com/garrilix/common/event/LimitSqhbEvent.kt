package com.garrilix.common.event

/**
 * Positions that tag a WeChat or ad result with the screen that asked for it.
 */
class LimitSqhbEvent {
    companion object {
        const val WECHAT_POSITION = 1

        /** Reward-video positions: the sign-in withdraw popup and the new-user gift. */
        const val SIGN_WITHDRAW = 11
        const val NEW_USER = 12
    }
}
