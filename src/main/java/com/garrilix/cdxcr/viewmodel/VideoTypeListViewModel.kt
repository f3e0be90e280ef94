package com.garrilix.cdxcr.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.cdxcr.R
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.utils.ToastUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ListDataUiState
import unnamed.ResourceUtils
import unnamed.SuccessFailCallbackWrapper

/**
 * One video category page by page. A refresh starts again at page 0; each result carries the page
 * to ask for next, which the grid hands on to the video list so that it carries on from there.
 */
class VideoTypeListViewModel : BaseViewModel() {
    private var page = 0
    private var requesting = false
    val videoListResult = MutableLiveData<ListDataUiState<VideoTypeListBean.Result.Data.Data_2>>()

    /** A request while one is on its way is dropped. */
    fun getVideoTypeList(isRefresh: Boolean, type: String, ps: String) {
        if (requesting) return
        requesting = true
        val requestedPage = if (isRefresh) 0 else page
        ApiClient.getApi(this).getVideoList(type, requestedPage.toString(), ps, SuccessFailCallbackWrapper({
            requesting = false
            val data = it?.data ?: return@SuccessFailCallbackWrapper
            page = requestedPage
            // "2000": there is no such page.
            if (data.retcode == "2000") {
                videoListResult.value = ListDataUiState(true, isRefresh, isRefresh, page, emptyList())
                if (!isRefresh) ToastUtils.showToast(ResourceUtils.getString(R.string.no_mo_data))
            } else {
                page = requestedPage + 1
                videoListResult.value = ListDataUiState(true, isRefresh, isRefresh && data.data.isEmpty(), page, data.data)
            }
        }, {
            requesting = false
            videoListResult.value = ListDataUiState(false, isRefresh, false, page, null)
        }))
    }
}
