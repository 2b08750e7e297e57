/*
 * Shows gifts from the shop or the backpack in the shared text cell, and highlights the row whose
 * position equals selectPosition.
 */
package com.elvolia.erhayuyin.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvolia.erhayuyin.R
import com.elvolia.erhayuyin.data.response.GiftPanelResponse

/**
 * 礼物面板的礼物或背包礼物，选中的一项高亮
 */
class GiftPanelAdapter : BaseQuickAdapter<GiftPanelResponse, BaseViewHolder>(R.layout.item_live_text) {
    /**
     * -1 means nothing is selected. Each assignment redraws every row, so the old highlight clears
     * as the new one appears.
     */
    var selectPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: GiftPanelResponse) {
        // A backpack entry with count 5 shows "x5". An entry with count 0 shows its price, for
        // example "10金币".
        holder.setText(R.id.tvItemName, item.giftName + "\n" + if (item.count > 0) "x${item.count}" else "${item.price}金币")
            .setBackgroundResource(R.id.tvItemName, if (holder.layoutPosition == selectPosition) R.color.accent_bg else R.color.item_bg)
    }
}
