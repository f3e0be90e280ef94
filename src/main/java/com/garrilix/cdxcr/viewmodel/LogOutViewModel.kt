/*
 * Holds logout state for the UI: requestClearUser calls clearUser on the API and, on success,
 * posts the returned value to userResult, whose setter is private to this class.
 */
package com.garrilix.cdxcr.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SuccessObserver

class LogOutViewModel : BaseViewModel() {
    val logOutSuccess: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val logOutFailed: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var userResult: MutableLiveData<Any> = MutableLiveData()
        private set

    fun requestClearUser() {
        ApiClient.getApi(this).clearUser(SuccessObserver {
            userResult.value = it
        })
    }
}
