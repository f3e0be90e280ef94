// Stand-in for com.zzxy.httplibrary.QdResponse: the backend's reply envelope.
package com.zzxy.httplibrary

class QdResponse<T>(val status: Int = 0, val msg: String? = null, val data: T? = null, val result: T? = null) {
    /** The backend answers status 200 for success. */
    fun isSuccess(): Boolean = status == 200
}
