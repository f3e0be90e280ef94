// Stand-in for com.zzxy.httplibrary (the maker's HTTP library, not published): a Retrofit client
// for the app's backend, with the base URL that App passes in from its settings. Answers arrive on
// the main thread, as Retrofit delivers them on a device.
package com.zzxy.httplibrary

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HttpManager private constructor() {
    private var retrofit: Retrofit? = null

    fun init(baseUrl: String) {
        retrofit = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
    }

    fun <S> create(service: Class<S>): S = retrofit!!.create(service)

    companion object {
        private val manager = HttpManager()

        @JvmStatic
        fun getInstance(): HttpManager = manager
    }
}
