package com.garrilix.common.event

/**
 * Positions that tag a WeChat or ad result with the screen that asked for it.
 */
class LimitSqhbEvent {
    companion object {
        const val WECHAT_POSITION = 1
    }
}
