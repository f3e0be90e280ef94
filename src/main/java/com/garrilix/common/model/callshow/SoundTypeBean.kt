package com.garrilix.common.model.callshow

import com.google.gson.annotations.SerializedName

/**
 * The sound categories: result.data.data.cols, one column per category.
 */
class SoundTypeBean {
    data class Result(
        @SerializedName("data")
        var data: Data = Data()
    ) {
        data class Data(
            @SerializedName("data")
            var data: Cols = Cols()
        )

        data class Cols(
            @SerializedName("cols")
            var cols: List<Col> = listOf()
        )

        /**
         * A category: targetid is the id its sound list is asked for with; it may be empty.
         */
        data class Col(
            @SerializedName("targetid")
            var targetid: String = "",
            @SerializedName("name")
            var name: String = ""
        )
    }
}
