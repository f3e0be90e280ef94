/*
 * Gson shape of the hot-word answer; the defaults leave an empty word list when a level is absent
 * from the JSON.
 */
package com.garrilix.common.model.callshow

import com.google.gson.annotations.SerializedName

/**
 * The hot search words: result.data.data.
 */
class SoundHotBean {
    data class Result(
        @SerializedName("data")
        var data: Data = Data()
    ) {
        data class Data(
            @SerializedName("data")
            var data: List<String> = listOf()
        )
    }
}
