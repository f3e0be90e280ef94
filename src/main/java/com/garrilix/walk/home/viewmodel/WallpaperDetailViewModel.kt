package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SpHelper

/**
 * The wallpaper pager: which wallpapers this device has saved (kept in the preferences), the one
 * saved last, and whether the pager shows the pictures without their controls.
 */
class WallpaperDetailViewModel : BaseViewModel() {
    val downloadedIds = MutableLiveData<List<String>>()
    val downloadState = MutableLiveData<String>()
    val showAllScreen = MutableLiveData(false)

    fun loadData() {
        downloadedIds.value = SpHelper.getString(KEY_DOWNLOADED).split(",").filter { it.isNotEmpty() }
    }

    fun addDownloaded(id: String) {
        val ids = downloadedIds.value.orEmpty() + id
        SpHelper.put(KEY_DOWNLOADED, ids.joinToString(","))
        downloadedIds.value = ids
        downloadState.value = id
    }

    private companion object {
        const val KEY_DOWNLOADED = "wallpaper_downloaded_ids"
    }
}
