/*
 * Binds each entry to a row that shows its name and an image loaded from the entry's img field
 * through the shared image loader, with no child click targets registered.
 */
package com.garrilix.cdxcr.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.cdxcr.R
import com.garrilix.common.model.walk.ToolWalkUserModel
import unnamed.GlideImageLoader

/**
 * 个人信息设置
 */
class ToolUserMoreAdapter : BaseQuickAdapter<ToolWalkUserModel.Result.FirstTap, BaseViewHolder>(R.layout.tool_item_user_more) {
    override fun convert(holder: BaseViewHolder, item: ToolWalkUserModel.Result.FirstTap) {
        holder.setText(R.id.tvMore, item.name)
        GlideImageLoader.loadWithOptions(context,item.img,holder.getView(R.id.ivMore))
    }

}
