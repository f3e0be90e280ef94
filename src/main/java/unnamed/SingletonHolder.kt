package unnamed

/**
 * Holds the one instance of a class built without arguments: the first getInstance builds it.
 */
open class SingletonHolder<out T>(private val creator: () -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator().also { instance = it }
        }
    }
}
