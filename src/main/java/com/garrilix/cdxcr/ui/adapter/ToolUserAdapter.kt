/*
 * Shows a list of settings entries where each row binds only the entry's title into tvUserTitle,
 * with no other field and no child click targets.
 */
package com.garrilix.cdxcr.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.cdxcr.R
import com.garrilix.common.model.walk.ToolWalkUserModel

/**
 * 个人信息设置
 */
class ToolUserAdapter : BaseQuickAdapter<ToolWalkUserModel.Result.MyList, BaseViewHolder>(R.layout.tool_item_user) {
    override fun convert(holder: BaseViewHolder, item: ToolWalkUserModel.Result.MyList) {
        holder.setText(R.id.tvUserTitle, item.title)
    }

}
