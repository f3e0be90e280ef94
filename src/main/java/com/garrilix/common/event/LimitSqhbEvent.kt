package com.garrilix.common.event

/**
 * Asks for the lucky red packet ("limitSqhb") from a home header: show, its key, where the tap
 * came from (FROM_HOME, TYPE_SQHB) and an extra value. The companion also holds the positions
 * that tag a WeChat or ad result with the screen that asked for it.
 */
class LimitSqhbEvent(val show: Boolean, val key: String, val from: Int, val extra: String) {
    companion object {
        const val WECHAT_POSITION = 1

        /** Reward-video positions: the sign-in withdraw popup and the new-user gift. */
        const val SIGN_WITHDRAW = 11
        const val NEW_USER = 12

        /** Where a lucky red packet tap came from: the charge home, the step home. */
        const val FROM_HOME = 21
        const val TYPE_SQHB = 22

        /** The position the home task rows pass to their web pages: charge home, step home. */
        const val TYPE = 31
        const val TYPE_HOME = 32

        /** Ad codes: a home task row's reward video, the reward ball's double reward video. */
        const val source = 41
        const val EVENT_VIDEO_REWARD = 42
        /** Positions of the answer page's reward videos: a life, a level red packet, a fast pass,
         * a restart, the next question after unopened red packets; and of its revive interstitial. */
        const val TYPE_LIFE = 51
        const val TYPE_LEVEL = 52
        const val TYPE_TASK = 53
        const val TYPE_RESET = 54
        const val TYPE_NEXT_RED = 55
        const val TYPE_RETRY = 56

        /** The task tab: the WeChat bind of a withdraw, the reward video of an old task; the SMS
         * check of the daily sign-in. */
        const val BIND_POSITION = 61
        const val REWARD_POSITION = 62
        const val signInAuthPosition = 63
        /** The quiz wallet: its WeChat bind and SMS check, its withdraw reward video; the withdraw-task
         * sheet's (POSITION) and the old wallet's WeChat bind (TYPE_WX_BIND). */
        const val WALLET_POSITION = 64
        const val WALLET_AD_POSITION = 65
        const val POSITION = 66
        const val TYPE_WX_BIND = 67
    }
}
