package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * State shared by the whole app.
 */
class AppViewModel : BaseViewModel() {
    /** Whether a sound is playing in MusicManager. */
    val playingLiveData = MutableLiveData<Boolean>()

    /** A home tab to switch to. */
    val tabIndex = EventLiveData<Int>()

    /** Whether ads may show over the video list. */
    val isShowAd = MutableLiveData<Boolean>()

    /** Told true each time a login succeeds. */
    val loginState = EventLiveData<Boolean>()
}

val appViewModel: AppViewModel by lazy { AppViewModel() }
