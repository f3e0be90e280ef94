/*
 * Keeps the search screen's state as LiveData: the keyword, loading and visibility flags, and the
 * hot words loaded by requestSoundHotList. The hint and default views start out visible, and only
 * a non-null response updates hotWords.
 */
package com.garrilix.cdxcr.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SuccessObserver

class SearchSoundViewModel : BaseViewModel() {
    val keyword: MutableLiveData<String> = MutableLiveData()
    val loading:MutableLiveData<Boolean> = MutableLiveData()
    val hintVisible: MutableLiveData<Boolean> = MutableLiveData()
    val clearVisible:MutableLiveData<Boolean> = MutableLiveData()
    val defaultVisible:MutableLiveData<Boolean> = MutableLiveData()
    var hotWords:MutableLiveData<List<String>> = MutableLiveData()
        private set
    init {
        hintVisible.value = true
        defaultVisible.value = true
    }

    fun requestSoundHotList() {
        ApiClient.getApi(this).getSoundHotList(SuccessObserver {
            it?.let {
                // Posts the inner list from the nested data field and replaces any earlier hot
                // words.
                hotWords.value = it.data.data
            }
        })
    }
}
