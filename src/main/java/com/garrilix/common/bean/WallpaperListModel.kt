package com.garrilix.common.bean

import java.io.Serializable

/**
 * A page of a wallpaper category: its wallpapers and the page where a wallpaper is reported.
 */
class WallpaperListModel {
    data class Result(
        var list: List<MyList>? = null,
        var report_url: String = ""
    ) {
        /**
         * One wallpaper: its id and image url. isDownload and isShowAllScreen are the screens' own
         * marks (saved to the album, shown without controls).
         */
        data class MyList(
            var id: String = "",
            var img: String = "",
            var isDownload: Boolean = false,
            var isShowAllScreen: Boolean = false
        ) : Serializable
    }
}
