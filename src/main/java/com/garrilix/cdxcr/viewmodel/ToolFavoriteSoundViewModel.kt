/*
 * Loads favorite sounds and lets each be stored or un-stored through the API.
 * requestMyFavoriteSoundList puts the nested data list of a non-null response into
 * favoriteSoundList, which is read through getFavoriteSoundResult. Store and cancel calls change
 * is_store on the same bean object and report true or false through storeSuccess. The busy flag
 * drops any call made while another is pending and is cleared on both success and failure.
 */
package com.garrilix.cdxcr.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SuccessFailCallbackWrapper
import unnamed.SuccessObserver

class ToolFavoriteSoundViewModel : BaseViewModel() {

    /**  是否在否正在执行喜欢或取消操作 */
    private var busy = false
        private set(value) {
            field = value
        }

    /**
     * Returns the MutableLiveData itself, so callers can also write to it.
     */
    fun getFavoriteSoundResult() = favoriteSoundList

    private val favoriteSoundList = MutableLiveData<List<SoundTypeListBean.Result.Data.Data_2>>()
    val storeSuccess = MutableLiveData<Boolean>()

    private val gson = Gson()

    fun cancelStoreMusic(bean: SoundTypeListBean.Result.Data.Data_2) {
        if (busy) {
            return
        }
        busy = true
        ApiClient.getApi(this)
            .cancelStoreMusic(bean.id, "3", SuccessFailCallbackWrapper(success = {
                bean.is_store = "0"
                busy = false
                storeSuccess.value = false
            }, fail = {
                busy = false
            }))
    }

    fun storeMusic(bean: SoundTypeListBean.Result.Data.Data_2) {
        if (busy) {
            return
        }
        busy = true
        ApiClient.getApi(this)
            .storeMusic(gson.toJson(bean), "3", SuccessFailCallbackWrapper(success = {
                bean.is_store = "1"
                busy = false
                storeSuccess.value = true
            }, fail = {
                busy = false
            }))
    }

    fun requestMyFavoriteSoundList() {
        ApiClient.getApi(this)
            .getMyFavoriteSoundList(SuccessObserver {
                it?.let {
                    favoriteSoundList.value = it.data.data
                }
            })
    }
}
