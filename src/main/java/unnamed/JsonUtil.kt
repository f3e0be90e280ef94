package unnamed

import com.google.gson.Gson

/**
 * Gson to and from JSON; a string that is not JSON of the class reads as null.
 */
object JsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String, clazz: Class<T>): T? = try {
        gson.fromJson(json, clazz)
    } catch (e: Exception) {
        null
    }
}
