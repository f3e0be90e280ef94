package com.garrilix.common.network

/**
 * The state of a Resource's load.
 */
enum class Status {
    SUCCESS,
    ERROR,
}
