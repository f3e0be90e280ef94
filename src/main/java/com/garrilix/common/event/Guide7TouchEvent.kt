package com.garrilix.common.event

/**
 * Step 7 of the main guide touched this view; the task row it points at acts as if tapped.
 */
class Guide7TouchEvent(val view: android.view.View?)
