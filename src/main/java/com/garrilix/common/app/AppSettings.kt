package com.garrilix.common.app

import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * The user's playing settings, shared by all screens while the app runs.
 */
class AppSettings {
    private val mute = EventLiveData<Boolean>()

    /** Whether the videos play without sound; null until the user first chooses. */
    fun muteLiveData(): EventLiveData<Boolean> = mute
}

val appSettings: AppSettings by lazy { AppSettings() }
