package unnamed

import android.view.View
import com.garrilix.common.utils.ClickUtils

/**
 * Sets a click action that runs at most once per ClickUtils interval, so a double tap acts once.
 */
fun View.onSingleClickListener(action: () -> Unit) {
    setOnClickListener {
        if (ClickUtils.canClick()) action()
    }
}
