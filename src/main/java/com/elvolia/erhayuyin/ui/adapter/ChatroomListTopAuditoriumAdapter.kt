/*
 * Shows only the nickname of each online viewer in the room header strip.
 */
package com.elvolia.erhayuyin.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvolia.erhayuyin.R
import com.elvolia.erhayuyin.data.response.ChatroomOnlinePackageItemResponse

/**
 * 房间顶部在线观众
 */
class ChatroomListTopAuditoriumAdapter : BaseQuickAdapter<ChatroomOnlinePackageItemResponse, BaseViewHolder>(R.layout.item_live_text) {
    override fun convert(holder: BaseViewHolder, item: ChatroomOnlinePackageItemResponse) {
        // The name is shown as given, with no fallback for a missing nickname.
        holder.setText(R.id.tvItemName, item.nickname)
    }
}
