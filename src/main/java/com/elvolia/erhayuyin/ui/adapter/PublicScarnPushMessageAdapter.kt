/*
 * Shows the text of each public-screen message in the shared single-text cell.
 */
package com.elvolia.erhayuyin.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvolia.erhayuyin.R
import com.elvolia.erhayuyin.data.response.PublicScarnContentBeanEntity

/**
 * 公屏消息
 */
class PublicScarnPushMessageAdapter : BaseQuickAdapter<PublicScarnContentBeanEntity, BaseViewHolder>(R.layout.item_live_text) {
    override fun convert(holder: BaseViewHolder, item: PublicScarnContentBeanEntity) {
        // Only message is shown; the entity's other parts are not drawn.
        holder.setText(R.id.tvItemName, item.message)
    }
}
