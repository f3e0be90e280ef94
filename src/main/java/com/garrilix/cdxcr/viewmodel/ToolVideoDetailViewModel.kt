/*
 * Drives a paged video list for one category together with a favorite toggle. getVideoTypeList
 * requests one page at a time, drops calls that overlap through the requesting flag, and posts
 * each page as a ListDataUiState. storeVideo and cancelStoreVideo call the storeMusic and
 * cancelStoreMusic endpoints with type "1", guarded by their own storing flag. The remaining
 * fields are LiveData holders with initial values.
 */
package com.garrilix.cdxcr.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.garrilix.cdxcr.R
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.utils.ToastUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ListDataUiState
import unnamed.ResourceUtils
import unnamed.SuccessFailCallbackWrapper

class ToolVideoDetailViewModel : BaseViewModel() {
    val title = MutableLiveData<String>("")
    val subtitle = MutableLiveData<String>("")
    val loading = MutableLiveData<Boolean>(false)
    val storeVisible = MutableLiveData<Boolean>(true)
    val emptyState = MutableLiveData<Boolean>(false)
    val isFavorite = MutableLiveData<Boolean>(false)

    /**
     * Index of the next page to request: starts at 0 (again at each refresh) and advances only
     * after a response that is not the no-more-data code.
     */
    var page = 0
    private var requesting = false

    val pageResult = MutableLiveData<ListDataUiState<VideoTypeListBean.Result.Data.Data_2>>()

    /**
     * Example: a refresh resets page to 0 and requests page 0; a normal reply moves page to 1 and
     * posts a state whose first argument is true. A later non-refresh call asks for page 1, and a
     * 2000 reply keeps page at 1, posts false and shows the no-more-data toast.
     */
    fun getVideoTypeList(id: String, ps: String, isRefresh: Boolean) {
        if (requesting) {
            return
        }
        requesting = true
        if (isRefresh) page = 0

        ApiClient.getApi(this).getVideoList(id, page.toString(), ps, SuccessFailCallbackWrapper({
            // Cleared before the response is read, so a null response still lets the next request
            // through.
            requesting = false
            it?.apply {
                // "2000" means there is no more data
                if (it.data.retcode == "2000") {
                    pageResult.value = ListDataUiState(false, isRefresh, false, page, this.data.data)
                    if (!isRefresh) {
                        ToastUtils.showToast(ResourceUtils.getString(R.string.no_mo_data))
                    }
                } else {
                    page++
                    pageResult.value =
                        ListDataUiState(true, isRefresh, false, page, this.data.data)
                }
            }
        }, {
            // Failure only frees the guard; page and pageResult stay as they were, so the next
            // call asks for the same page again.
            requesting = false
        }))
    }


    val storeState = MutableLiveData<Boolean>()
    private var storing = false
    private val gson = Gson()
    fun storeVideo(bean: VideoTypeListBean.Result.Data.Data_2) {
        if (storing) {
            return
        }
        storing = true
        // Success leaves the bean unchanged; only storeState reports the new state.
        ApiClient.getApi(this).storeMusic(gson.toJson(bean), "1", SuccessFailCallbackWrapper({
            storing = false
            storeState.value = true
        }, {
            storing = false
        }))
    }

    fun cancelStoreVideo(bean: VideoTypeListBean.Result.Data.Data_2) {
        if (storing) {
            return
        }
        storing = true
        ApiClient.getApi(this).cancelStoreMusic(bean.id, "1", SuccessFailCallbackWrapper({
            storing = false
            storeState.value = false
        }, {
            storing = false
        }))
    }
}
