package com.garrilix.walk.home.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.ApiClient
import unnamed.QdRequestHelper

/**
 * The lucky gold (手气): each load claims it, and signGoldLiveData gets the grant, or null when
 * the backend refused (today's lucky gold is used up).
 */
class ShouQiViewModel : ViewModel() {
    val signGoldLiveData = MutableLiveData<GoldBean?>()

    fun loadQpgg(qpgg: String) {
        ApiClient.getApi(this).homeGold("lucky", qpgg, object : QdRequestHelper.RequestCallback<GoldBean?> {
            override fun onSuccess(data: GoldBean?, status: Int, msg: String?) {
                signGoldLiveData.value = data
            }

            override fun onFailed(isBizError: Boolean, status: Int, msg: String?) {
                signGoldLiveData.value = null
            }
        })
    }
}
