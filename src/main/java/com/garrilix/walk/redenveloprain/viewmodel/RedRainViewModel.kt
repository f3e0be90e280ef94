package com.garrilix.walk.redenveloprain.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RedFallPackageBean
import com.garrilix.common.bean.RedRainRoundBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.QdRequestHelper

/**
 * The red-envelope rain against the backend: a started round (round), and the gold of the packets a
 * round's taps caught (result). A refusal is told as a toast.
 */
class RedRainViewModel : BaseViewModel() {
    val round = MutableLiveData<RedRainRoundBean>()
    val result = MutableLiveData<RedFallPackageBean>()

    fun start() {
        ApiClient.redRainStart(object : QdRequestHelper.RequestCallback<RedRainRoundBean?> {
            override fun onSuccess(data: RedRainRoundBean?, status: Int, msg: String?) {
                data?.let { round.value = it }
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                ToastHelper.show(msg ?: "")
            }
        })
    }

    fun finish(roundId: String, count: Int) {
        ApiClient.redRainResult(roundId, count.toString(), object : QdRequestHelper.RequestCallback<RedFallPackageBean?> {
            override fun onSuccess(data: RedFallPackageBean?, status: Int, msg: String?) {
                data?.let { result.value = it }
            }

            override fun onFailed(isBizError: Boolean, code: Int, msg: String?) {
                ToastHelper.show(msg ?: "")
            }
        })
    }
}
