/*
 * Gson extensions to JSON and back; the reified TypeToken keeps generic arguments such as
 * List<Item>.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun Any.toJson(): String = Gson().toJson(this)

inline fun <reified T> String.fromJson(): T = Gson().fromJson(this, object : TypeToken<T>() {}.type)
