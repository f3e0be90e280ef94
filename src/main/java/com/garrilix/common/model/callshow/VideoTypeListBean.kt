/*
 * Gson shape of a charge-video page, nested three levels deep. Every field has a default, so a
 * field missing from the JSON keeps an empty string, "0" or an empty list rather than null.
 */
package com.garrilix.common.model.callshow

import com.google.gson.annotations.SerializedName

/**
 * A page of charge videos: result.data.data, with retcode "2000" when there are no more.
 */
class VideoTypeListBean {
    data class Result(
        @SerializedName("data")
        var data: Data = Data()
    ) {
        data class Data(
            @SerializedName("retcode")
            var retcode: String = "",
            @SerializedName("data")
            var data: List<Data_2> = listOf()
        ) {
            /**
             * One charge video. Its id, store count and favourite flag all arrive as strings, and
             * is_store is "0" when the answer omits it.
             */
            data class Data_2(
                @SerializedName("id")
                var id: String = "",
                @SerializedName("url")
                var url: String = "",
                @SerializedName("pvurl")
                var pvurl: String = "",
                @SerializedName("nm")
                var nm: String = "",
                @SerializedName("store_num")
                var store_num: String = "",
                @SerializedName("ring_url")
                var ring_url: String = "",
                @SerializedName("is_store")
                var is_store: String = "0"
            )
        }
    }
}
