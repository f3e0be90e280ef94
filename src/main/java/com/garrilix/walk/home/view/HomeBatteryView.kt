package com.garrilix.walk.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.garrilix.walk.R
import com.garrilix.walk.utils.BatteryUtils

/**
 * The charge home's battery: a water wave filled to the battery level over the battery card.
 * While charging the wave keeps filling from empty to full, and each refill is told to the
 * repeat listener.
 */
class HomeBatteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val waveView: WaveProgressView
    private val batteryView: BatteryView

    init {
        LayoutInflater.from(context).inflate(R.layout.home_battery_view, this, true)
        waveView = findViewById(R.id.wave_progress)
        batteryView = findViewById(R.id.battery_card)
    }

    /** Matches the wave and the card to the battery as it is now. */
    fun resetWave() {
        batteryView.updateBatteryUI(0)
        if (BatteryUtils.isCharging(context)) {
            if (!waveView.isWaving) waveView.startWave()
        } else {
            waveView.stopWave()
            waveView.setProgress(BatteryUtils.getBatteryLevel(context))
        }
    }

    fun setWaveAnimatorRepeatListener(listener: () -> Unit) {
        waveView.setAnimatorRepeatListener { listener() }
    }
}
