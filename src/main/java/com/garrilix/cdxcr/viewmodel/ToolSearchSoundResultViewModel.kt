/*
 * Backs a sound search result screen: requestSearchSoundList posts the results to soundList or
 * raises searchFailed, while storeMusic and cancelStoreMusic change a sound's stored state on the
 * server with type "3". Both store calls share one loading guard, so only one store or cancel
 * request runs at a time.
 */
package com.garrilix.cdxcr.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SuccessFailCallbackWrapper
import unnamed.SuccessObserver

class ToolSearchSoundResultViewModel : BaseViewModel() {
    /**
     * Set while a store or cancel call is in flight; both calls return at once while it is true,
     * and both callbacks clear it.
     */
    private var loading = false
    val storeState = MutableLiveData<Boolean>()
    private val gson = Gson()
    fun storeMusic(bean: SoundTypeListBean.Result.Data.Data_2) {
        if (loading) {
            return
        }
        loading = true
        // Sends the whole bean as JSON; success also marks the bean itself as stored, so a list
        // holding it sees the change without a reload.
        ApiClient.getApi(this).storeMusic(gson.toJson(bean), "3", SuccessFailCallbackWrapper({
            bean.is_store = "1"
            loading = false
            storeState.value = true
        }, {
            loading = false
        }))
    }

    fun cancelStoreMusic(bean: SoundTypeListBean.Result.Data.Data_2) {
        if (loading) {
            return
        }
        loading = true
        ApiClient.getApi(this).cancelStoreMusic(bean.id, "3", SuccessFailCallbackWrapper({
            bean.is_store = "0"
            loading = false
            storeState.value = false
        }, {
            loading = false
        }))
    }

    val soundList = MutableLiveData<List<SoundTypeListBean.Result.Data.Data_2>>()
    val searchFailed = MutableLiveData<Boolean>()
    fun requestSearchSoundList(word: String) {
        ApiClient.getApi(this).searchSound(word, SuccessObserver {
            if (it != null) {
                // Only retcode 0000 publishes the list; a null response posts nothing at all.
                if (it.data.retcode == "0000") {
                    soundList.value = it.data.data
                } else {
                    searchFailed.value = true
                }
            }
        })
    }
}
