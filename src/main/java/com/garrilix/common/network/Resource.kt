package com.garrilix.common.network

/**
 * A loaded value with the state of its load: SUCCESS with the data, or ERROR with the message.
 */
class Resource<T>(val status: Status, val data: T?, val message: String? = null) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)

        fun <T> error(message: String?, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)
    }
}
