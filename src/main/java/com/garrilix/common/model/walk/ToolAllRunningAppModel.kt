/*
 * Pairs an app name with its Drawable logo; both are required and non-null.
 */
package com.garrilix.common.model.walk

import android.graphics.drawable.Drawable

data class ToolAllRunningAppModel(
    var appName: String,
    var appLogo: Drawable,
)
