/*
 * Reads and writes the private preferences file app_sp, fetched through the App instance on each
 * call. Every write uses apply, which updates memory at once and saves to disk in the background.
 */
package unnamed

import android.content.Context
import com.garrilix.common.app.App

/**
 * The app's SharedPreferences.
 */
object SpHelper {
    private val sp get() = App.instance.getSharedPreferences("app_sp", Context.MODE_PRIVATE)

    @JvmStatic
    fun put(key: String, value: Any) {
        val editor = sp.edit()
        // Types other than Boolean, Int, Long and Float are stored as their toString text, so a
        // Double or an object reads back only through getString.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    @JvmStatic
    fun getInt(key: String, def: Int): Int = sp.getInt(key, def)

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, def: String = ""): String = sp.getString(key, def) ?: def

    @JvmStatic
    fun putStringSet(key: String, value: Set<String>) {
        sp.edit().putStringSet(key, value).apply()
    }

    /** A copy of the saved set (SharedPreferences' own must not be changed), empty when none. */
    @JvmStatic
    fun getStringSet(key: String): Set<String> = HashSet(sp.getStringSet(key, emptySet()) ?: emptySet())
}
