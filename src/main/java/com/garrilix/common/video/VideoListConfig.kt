package com.garrilix.common.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.os.SystemClock

/**
 * The settings and shared state of one vertical video list. Once the current page's video is
 * loaded, the neighbours load one after another in the order of their offsets in types (1 is the
 * next page, -1 the one before); pages further away hold no player.
 */
class VideoListConfig : VideoControl {
    var isFirstPage: Boolean = false
    var types: Array<Int> = arrayOf(1)
    var videoType: String = ""

    /** Whether pull-to-refresh is offered on the first page. */
    val enabled: Boolean = true

    /** How many pages before the end the next page of the list is asked for. */
    val prefetchCount: Int = 3

    /** The url of the video on screen. */
    var url: String = ""
        private set

    override val selectedPage = MutableLiveData<Int>()
    private val mutablePlayState = MutableLiveData<Int>()
    override val playState: LiveData<Int> = mutablePlayState
    override var currentIndex: Int = -1
        private set

    /** Pages that change within a second of each other are being flicked through. */
    override var isFastScrolling: Boolean = false
        private set
    private var lastSelectedAt = 0L
    override val playDelay: Long = 200

    override fun isPageActive(index: Int): Boolean =
        index == currentIndex || types.contains(index - currentIndex)

    override fun onPageSelected(index: Int) {
        if (index == currentIndex) return
        val now = SystemClock.elapsedRealtime()
        isFastScrolling = now - lastSelectedAt < 1000
        lastSelectedAt = now
        currentIndex = index
        mutablePlayState.value = 0
    }

    override fun onPlayReady() {
        val next = when (val state = mutablePlayState.value) {
            null, 0 -> 0
            else -> types.indexOf(state) + 1
        }
        if (next in types.indices) mutablePlayState.value = types[next]
    }

    override fun onPlayingStarted() {
        isFastScrolling = false
    }

    override fun setUrl(url: String) {
        this.url = url
    }
}
