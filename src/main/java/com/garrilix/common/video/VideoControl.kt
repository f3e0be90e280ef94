package com.garrilix.common.video

/**
 * The list control as the video pages see it: they also tell it the url of the video on screen.
 */
interface VideoControl : ListControl {
    fun setUrl(url: String)
}
