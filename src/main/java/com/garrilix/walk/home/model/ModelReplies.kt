package com.garrilix.walk.home.model

import com.garrilix.common.bean.GoldBean
import unnamed.HomeContract
import unnamed.HomeModelCallback
import unnamed.QdRequestHelper

/**
 * A backend answer for a home model's callback, tagged with the model's request code: the data
 * goes to onResponse; a failure to onDataResult, and a refusal of the backend is also toasted.
 */
internal fun <T> HomeModelCallback<Any>.reply(code: Int): QdRequestHelper.RequestCallback<T?> =
    object : QdRequestHelper.RequestCallback<T?> {
        override fun onSuccess(data: T?, status: Int, msg: String?) {
            onResponse(data, code)
        }

        override fun onFailed(isBizError: Boolean, status: Int, msg: String?) {
            if (isBizError) showErrorToast(msg ?: "")
            onDataResult(msg, code)
        }
    }

/**
 * A backend gold grant for a HomeContract listener: onGoldResult with the grant, or
 * onRewardError with the failure's message.
 */
internal fun HomeContract.goldReply(): QdRequestHelper.RequestCallback<GoldBean?> =
    object : QdRequestHelper.RequestCallback<GoldBean?> {
        override fun onSuccess(data: GoldBean?, status: Int, msg: String?) {
            onGoldResult(data, msg ?: "")
        }

        override fun onFailed(isBizError: Boolean, status: Int, msg: String?) {
            onRewardError(msg ?: "")
        }
    }
