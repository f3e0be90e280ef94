/*
 * Runs a video search and exposes the outcome as LiveData: a retcode of 0000 posts the result list
 * to videoList, any other code sets searchFailed, and a null response posts nothing.
 */
package com.garrilix.cdxcr.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SuccessObserver

class ToolSearchVideoResultViewModel : BaseViewModel() {
    val videoList = MutableLiveData<List<VideoTypeListBean.Result.Data.Data_2>>()
    val searchFailed = MutableLiveData<Boolean>()
    fun requestToolSearchVideoList(word: String) {
        ApiClient.getApi(this).searchVideo(word, SuccessObserver {
            if (it != null) {
                if (it.data.retcode == "0000") {
                    videoList.value = it.data.data
                } else {
                    searchFailed.value = true
                }
            }
        })
    }
}
