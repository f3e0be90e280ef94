package com.garrilix.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.garrilix.walk.utils.BatteryUtils

/**
 * Tells its listener whether the phone is charging, each time that changes: on the battery and
 * charger broadcasts, and once when it is registered.
 */
class BatteryChangingReceiver : BroadcastReceiver() {
    private var listener: ((Boolean) -> Unit)? = null
    private var registered = false
    private var charging: Boolean? = null

    fun setOnChargeChangeListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    /** Registering again while registered does nothing. */
    fun register(context: Context) {
        if (registered) return
        registered = true
        charging = null
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }
        context.registerReceiver(this, filter)
    }

    fun unregister(context: Context) {
        if (!registered) return
        registered = false
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val now = when (intent.action) {
            Intent.ACTION_POWER_CONNECTED -> true
            Intent.ACTION_POWER_DISCONNECTED -> false
            else -> BatteryUtils.isCharging(context)
        }
        if (now != charging) {
            charging = now
            listener?.invoke(now)
        }
    }
}
