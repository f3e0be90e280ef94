package com.garrilix.common.utils

/**
 * Holds the one instance of a class whose constructor needs an argument: the first getInstance
 * builds it with that argument, later calls return it.
 */
open class SingletonHolder<out T, in A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator(arg).also { instance = it }
        }
    }
}
