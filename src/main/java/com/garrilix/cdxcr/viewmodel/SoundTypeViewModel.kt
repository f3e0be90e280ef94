/*
 * Fetches sound types through the API client for the given px and ps and publishes each non-null
 * result to soundTypeResult; a null response leaves the previous value as it was.
 */
package com.garrilix.cdxcr.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.callshow.SoundTypeBean
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SuccessObserver

class SoundTypeViewModel : BaseViewModel() {
    val soundTypeResult: MutableLiveData<SoundTypeBean.Result> = MutableLiveData()

    fun requestSoundType(px: String, ps: String) {
        ApiClient.getApi(this)
            .getSoundType(px, ps, SuccessObserver {
                it?.let {
                    soundTypeResult.value = it
                }
            })
    }
}
