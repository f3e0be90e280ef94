/*
 * Gson fills these classes from a JSON response by the @SerializedName keys: a status code and
 * message, plus a result that wraps a list of Gd entries.
 */
package com.garrilix.common.model.callshow

import com.google.gson.annotations.SerializedName

data class ToolMusicSelectedModel(
        @SerializedName("code")
        var code: Int = 0,
        @SerializedName("msg")
        var msg: String = "",
        @SerializedName("result")
        var result: Result = Result()
) {
    /**
     * Every parameter has a default, so Kotlin adds a no-arg constructor and a missing gd key
     * leaves an empty list.
     */
    data class Result(
            @SerializedName("gd")
            var gd: List<Gd> = listOf()
    ) {
        /**
         * One gd entry; keys absent from the JSON keep their empty-string or zero defaults.
         */
        data class Gd(
                @SerializedName("desc")
                var desc: String = "",
                @SerializedName("detimg")
                var detimg: String = "",
                @SerializedName("id")
                var id: String = "",
                @SerializedName("intro")
                var intro: String = "",
                @SerializedName("name")
                var name: String = "",
                @SerializedName("num")
                var num: Int = 0,
                @SerializedName("simg")
                var simg: String = "",
                @SerializedName("targetid")
                var targetid: String = "",
                @SerializedName("type")
                var type: String = ""
        )
    }
}
