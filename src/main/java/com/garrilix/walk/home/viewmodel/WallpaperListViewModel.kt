package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ListDataUiState
import unnamed.SuccessObserver

/**
 * The wallpaper list: a category's wallpapers page by page.
 */
class WallpaperListViewModel : BaseViewModel() {
    /** The page a load-more asks for next. */
    private var page = 0
    val category = MutableLiveData<String>()
    /** The page where a wallpaper is reported, as the backend's pages name it. */
    val reportUrl = MutableLiveData<String>()
    /** The ids of the wallpapers listed so far. */
    val ids = MutableLiveData<List<String>>()
    val pageLiveData = MutableLiveData<ListDataUiState<WallpaperListModel.Result.MyList>>()

    fun loadInitial() {
        category.value = DEFAULT_CATEGORY
    }

    /** A refresh asks for the first page again; a load-more for the page after the last one shown. */
    fun loadPage(isRefresh: Boolean) {
        val requested = if (isRefresh) 0 else page
        ApiClient.getApi(this).getWallpaperList(
            category.value ?: DEFAULT_CATEGORY, requested.toString(), PAGE_SIZE.toString(),
            SuccessObserver { result ->
                val list = result?.list.orEmpty()
                result?.let { reportUrl.value = it.report_url }
                if (list.isNotEmpty()) page = requested + 1
                ids.value = (if (isRefresh) emptyList() else ids.value.orEmpty()) + list.map { it.id }
                pageLiveData.value = ListDataUiState(result != null, isRefresh, isRefresh && list.isEmpty(), requested, list)
            })
    }

    private companion object {
        const val DEFAULT_CATEGORY = "hot"
        const val PAGE_SIZE = 10
    }
}
