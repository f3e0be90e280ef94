/*
 * Forwards the backend's answer about one type to a ResponseCallback, passing the status code on
 * both paths.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.network.ApiClient
import unnamed.QdRequestHelper
import unnamed.ResponseCallback

/**
 * Asks the backend about one request type.
 */
class RequestTypeModel(private val callback: ResponseCallback<BaseRequestModel?>) {

    fun requestType(type: String) {
        ApiClient.getApi(this).requestType(type, object : QdRequestHelper.RequestCallback<BaseRequestModel?> {
            override fun onSuccess(data: BaseRequestModel?, status: Int, msg: String?) {
                // data may be null even on success; the callback receives it unchanged.
                callback.onModelResult(data, status)
            }

            override fun onFailed(isBizError: Boolean, status: Int, msg: String?) {
                // A null message is passed as an empty string, with the failure's status
                // alongside.
                callback.onFailure(msg ?: "", status)
            }
        })
    }
}
