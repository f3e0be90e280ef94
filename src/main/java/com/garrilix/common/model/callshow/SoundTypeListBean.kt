package com.garrilix.common.model.callshow

import com.google.gson.annotations.SerializedName

/**
 * A page of sounds: result.data.data, with retcode "2000" when there are no more.
 */
class SoundTypeListBean {
    data class Result(
        @SerializedName("data")
        var data: Data = Data()
    ) {
        data class Data(
            @SerializedName("retcode")
            var retcode: String = "",
            @SerializedName("data")
            var data: List<Data_2>? = null
        ) {
            /**
             * One sound. is_store is "1" when the user has it among the favourites; isPlay, isSelect
             * and isUse are the list's own marks (playing, selected, the charging sound in use).
             */
            data class Data_2(
                @SerializedName("id")
                var id: String = "",
                @SerializedName("title")
                var title: String = "",
                @SerializedName("singer")
                var singer: String = "",
                @SerializedName("duration")
                var duration: String = "",
                @SerializedName("listencount")
                var listencount: String = "0",
                @SerializedName("imgurl")
                var imgurl: String = "",
                @SerializedName("audiourl")
                var audiourl: String = "",
                @SerializedName("ringUl")
                var ringUl: String = "",
                @SerializedName("is_store")
                var is_store: String = "0",
                var isPlay: Boolean = false,
                var isSelect: Boolean = false,
                var isUse: Boolean = false
            )
        }
    }
}
