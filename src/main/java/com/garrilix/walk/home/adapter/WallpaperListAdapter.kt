/*
 * BaseQuickAdapter inflates the cell layout and calls convert once for each bound item; convert
 * only loads the item's image into the cell.
 */
package com.garrilix.walk.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.walk.R
import unnamed.GlideImageLoader

/**
 * 壁纸列表: one rounded picture a cell.
 */
class WallpaperListAdapter :
    BaseQuickAdapter<WallpaperListModel.Result.MyList, BaseViewHolder>(R.layout.item_wallpaper_list) {

    override fun convert(holder: BaseViewHolder, item: WallpaperListModel.Result.MyList) {
        GlideImageLoader.loadRounded(context, item.img, holder.getView(R.id.ivWallpaper), 16)
    }
}
