package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * State shared by the whole app.
 */
class AppViewModel : BaseViewModel() {
    /** Whether a sound is playing in MusicManager. */
    val playingLiveData = MutableLiveData<Boolean>()
}

val appViewModel: AppViewModel by lazy { AppViewModel() }
