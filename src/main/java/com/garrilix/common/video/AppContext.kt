/*
 * Exposes the App singleton as a top-level value for this package's code.
 */
package com.garrilix.common.video

import com.garrilix.common.app.App

val globalContext: App = App.instance
