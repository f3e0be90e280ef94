package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * A release of the app: its version code, what it brings and where to download it.
 */
data class UpdateInfoBean(
    @SerializedName("version")
    var version: Int = 0,
    @SerializedName("content")
    var content: String = "",
    @SerializedName("url")
    var url: String = ""
)
