package com.garrilix.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.garrilix.common.bean.walk.BatteryChangeEvent
import org.greenrobot.eventbus.EventBus

/**
 * Turns the system's charger broadcasts into BatteryChangeEvents: 4 when a charger is connected, 5
 * when it is pulled out, 2 when the battery turns full.
 */
class BatteryChangeReceiver private constructor(private var wasFull: Boolean) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_POWER_CONNECTED -> EventBus.getDefault().post(BatteryChangeEvent(4))
            Intent.ACTION_POWER_DISCONNECTED -> EventBus.getDefault().post(BatteryChangeEvent(5))
            Intent.ACTION_BATTERY_CHANGED -> {
                val full = isFull(intent)
                if (full && !wasFull) EventBus.getDefault().post(BatteryChangeEvent(2))
                wasFull = full
            }
        }
    }

    companion object {
        private fun isFull(intent: Intent?) =
            intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_FULL

        /** Listens from now on; a battery that is full already is not reported again. */
        fun register(context: Context) {
            val current = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_POWER_CONNECTED)
                addAction(Intent.ACTION_POWER_DISCONNECTED)
                addAction(Intent.ACTION_BATTERY_CHANGED)
            }
            context.registerReceiver(BatteryChangeReceiver(isFull(current)), filter)
        }
    }
}
