/*
 * Exposes title and content LiveData; at construction, showLink is set to the inverse of the saved
 * IS_VIVO flag, so it is true when that flag is unset.
 */
package com.garrilix.cdxcr.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SpHelper

class ToolAboutUsViewModel : BaseViewModel() {

    val title = MutableLiveData<String>()
    val content = MutableLiveData<String>()
    private val showLink = MutableLiveData<Boolean>()

    init {
        showLink.value = !SpHelper.getBoolean("IS_VIVO", false)
    }
}
