package com.garrilix.common.app

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * One-off events between screens: a screen sends, the screens observing at that moment receive.
 */
class EventViewModel : BaseViewModel() {
    /** A tab to switch to. */
    val tabIndex = EventLiveData<Int>()

    /** A word the user searched for. */
    val searchWord = EventLiveData<String>()
}

val eventViewModel: EventViewModel by lazy { EventViewModel() }
