package com.garrilix.walk.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/**
 * The battery's level, scale and charging state, from the system's last battery broadcast.
 */
object BatteryUtils {
    private fun battery(context: Context): Intent? =
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    @JvmStatic
    fun getBatteryLevel(context: Context): Int =
        battery(context)?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) ?: 0

    /** The level of a full battery; 100 when the broadcast does not say. */
    @JvmStatic
    fun getBatteryScale(context: Context): Int =
        battery(context)?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100

    /** Charging while plugged in, or while the status says charging or full. */
    @JvmStatic
    fun isCharging(context: Context): Boolean {
        val intent = battery(context) ?: return false
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        return intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0 ||
            status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
    }
}
