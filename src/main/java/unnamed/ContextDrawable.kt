/*
 * Extension that resolves a drawable resource through AppCompatResources, returning null when it
 * cannot be loaded.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.garrilix.common.app.App

/**
 * 获取Drawable
 */
fun Context.loadDrawable(@DrawableRes id: Int): Drawable? {
    // Resolves against App.instance rather than the receiver, so the receiver's theme is ignored.
    return AppCompatResources.getDrawable(App.instance, id)
}
