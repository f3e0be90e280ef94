package com.garrilix.common.model.walk

import com.google.gson.annotations.SerializedName

/**
 * The tool-side "mine" settings: the menu rows, the grid of shortcuts, the user's avatar and the
 * channel flag.
 */
class ToolWalkUserModel {
    data class Result(
        @SerializedName("list")
        var list: List<MyList> = listOf(),
        @SerializedName("firstTap")
        var firstTap: List<FirstTap> = listOf(),
        @SerializedName("userInfo")
        var userInfo: UserInfo = UserInfo(),
        @SerializedName("isVivo")
        var isVivo: Boolean = false
    ) {
        /** A menu row: type says what a tap does, url is the page of a web row. */
        data class MyList(
            @SerializedName("type")
            var type: Int = 0,
            @SerializedName("url")
            var url: String = "",
            @SerializedName("title")
            var title: String = ""
        )

        /** A grid shortcut: type says which screen it opens. */
        data class FirstTap(
            @SerializedName("type")
            var type: Int = 0,
            @SerializedName("name")
            var name: String = "",
            @SerializedName("img")
            var img: String = ""
        )

        data class UserInfo(
            @SerializedName("pic")
            var pic: String = ""
        )
    }
}
