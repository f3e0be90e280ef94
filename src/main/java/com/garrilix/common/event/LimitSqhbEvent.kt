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

        /** Positions of the answer page's reward videos: a life, a level red packet, a fast pass,
         * a restart, the next question after unopened red packets; and of its revive interstitial. */
        const val TYPE_LIFE = 51
        const val TYPE_LEVEL = 52
        const val TYPE_TASK = 53
        const val TYPE_RESET = 54
        const val TYPE_NEXT_RED = 55
        const val TYPE_RETRY = 56
    }
}
