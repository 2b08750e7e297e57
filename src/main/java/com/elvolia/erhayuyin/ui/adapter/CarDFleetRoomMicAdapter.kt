/*
 * Lists each seat as two lines: its seat number, then the nickname of whoever is on it.
 */
package com.elvolia.erhayuyin.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvolia.erhayuyin.R
import com.elvolia.erhayuyin.data.response.ChatroomMicInfoResponse

/**
 * 麦位列表
 */
class CarDFleetRoomMicAdapter : BaseQuickAdapter<ChatroomMicInfoResponse, BaseViewHolder>(R.layout.item_live_text) {
    override fun convert(holder: BaseViewHolder, item: ChatroomMicInfoResponse) {
        // A seat with no nickname reads, for example, "3号麦" then "空麦" on the second line.
        holder.setText(R.id.tvItemName, "${item.micPosition}号麦\n${item.nickname ?: "空麦"}")
    }
}
