package com.garrilix.common.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * What the pages of a vertical video list share: which page is current, which page is played
 * (selectedPage), and which page, by its offset from the current one, should load next (playState).
 * A page is active while it is the current one or one of the neighbours to load ahead.
 */
interface ListControl {
    val selectedPage: MutableLiveData<Int>
    val playState: LiveData<Int>
    val currentIndex: Int
    val isFastScrolling: Boolean
    val playDelay: Long

    fun isPageActive(index: Int): Boolean

    /** The page at index has come on screen. */
    fun onPageSelected(index: Int)

    /** An active page's video is loaded; the next neighbour may load. */
    fun onPlayReady()

    /** The current page's video has started playing. */
    fun onPlayingStarted()
}
