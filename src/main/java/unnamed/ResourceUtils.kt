/*
 * Looks up a string resource through the application's context, from anywhere.
 */
package unnamed

import androidx.annotation.StringRes
import com.garrilix.common.app.App

object ResourceUtils {
    @JvmStatic
    fun getString(@StringRes id: Int): String = App.instance.getString(id)
}
