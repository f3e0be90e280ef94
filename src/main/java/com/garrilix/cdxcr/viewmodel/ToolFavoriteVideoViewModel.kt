/*
 * Requests favorite videos through the API client and, when the response is non-null, sets
 * favoriteVideoList to its nested data.data list for observers.
 */
package com.garrilix.cdxcr.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SuccessObserver

class ToolFavoriteVideoViewModel:BaseViewModel() {
    val favoriteVideoList = MutableLiveData<List<VideoTypeListBean.Result.Data.Data_2>>()

    fun requestMyFavoriteVideoList() {
        ApiClient.getApi(this)
            .getMyFavoriteVideoList(SuccessObserver {
                it?.let {
                    favoriteVideoList.value = it.data.data
                }
            })
    }
}
