package com.garrilix.common.network

/**
 * A screen whose data can be loaded again, e.g. from a retry button after an error.
 */
interface RankData {
    fun retry()
}
