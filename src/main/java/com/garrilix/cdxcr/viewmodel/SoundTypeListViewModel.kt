package com.garrilix.cdxcr.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.garrilix.cdxcr.R
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.model.callshow.StoreMusicBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.utils.ToastUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ListDataUiState
import unnamed.ResourceUtils
import unnamed.SuccessFailCallbackWrapper
import unnamed.SuccessObserver

/**
 * 音乐列表界面
 * */
class SoundTypeListViewModel : BaseViewModel()  {
    /**
     * Page number sent with the next request. A refresh starts again from 0; it goes up by one
     * after each list result in the non-"2000" branch.
     */
    private var page = 0
    private var noMoreData = false
    var soundListResult: MutableLiveData<ListDataUiState<SoundTypeListBean.Result.Data.Data_2>> =
        MutableLiveData()
        private set
    private val gson = Gson()
    val storeSuccess:   MutableLiveData<Boolean> = MutableLiveData()
    private var storing = false

    fun getSoundTypeList(isRefresh: Boolean, id: String, ps: String) {
        if (isRefresh) page = 0
        val requestedPage = page
        ApiClient.getApi(this)
            .getSoundTypeList(id, page.toString(), ps,
                SuccessObserver {
                    it?.let {
                        // On a "2000" retcode the data is still posted. A refresh then resets page
                        // to 0 and, unless page 0 was the one asked, requests again, while load-more
                        // shows the no-more-data toast.
                        if (it.data.retcode == "2000") {
                            soundListResult.value =
                                ListDataUiState(false, isRefresh, noMoreData, page, it.data.data)
                            if (isRefresh) {
                                page=0
                                if (requestedPage != 0) getSoundTypeList(isRefresh, id, ps)
                            } else {
                                ToastUtils.showToast(ResourceUtils.getString(R.string.no_mo_data))
                            }
                        } else {
                            it.data.data?.run {
                                // True only when the very first page comes back empty. For
                                // example, page 0 returning [] gives an empty state.
                                noMoreData = isEmpty() && page == 0
                                // Built before the page moves on, so the first result reports page 0
                                // and the next request asks for page 1. The next page follows the
                                // page this answer is for: two answers for one page (the first load
                                // and onResume's retry of an empty list) must not skip a page.
                                val listData = ListDataUiState(true, isRefresh, noMoreData, page, this)
                                page = requestedPage + 1
                                soundListResult.value = listData
                            }
                        }
                    }
                })
    }
    fun storeMusic(bean: SoundTypeListBean.Result.Data.Data_2) {
        // A shared flag drops any store or cancel call while one is still in flight. Both success
        // and failure clear it.
        if (storing) return
        storing = true
        ApiClient.getApi(this)
            .storeMusic(
                gson.toJson(bean), "3",
                SuccessFailCallbackWrapper<StoreMusicBean>(
                    {
                        // The passed bean itself is updated, so the item holding it reflects the
                        // stored state.
                        bean.is_store = "1"
                        storing = false
                        storeSuccess.value = true
                    },
                    {
                        storing = false
                    }
            ))
    }

    fun cancelStoreMusic(bean:  SoundTypeListBean.Result.Data.Data_2) {
        if (storing) return
        storing = true
        ApiClient.getApi(this)
            .cancelStoreMusic(
                bean.id, "3",
                SuccessFailCallbackWrapper<StoreMusicBean>(
                    {
                        bean.is_store = "0"
                        storing = false
                        storeSuccess.value = false
                    },
                    {
                        storing = false
                    }
                ))
    }
}
