/*
 * Lists online users as nickname and ID. Outside invite mode the invite button is hidden; in
 * invite mode it reads 已邀请 or 邀请 depending on the item's isSelect flag.
 */
package com.elvolia.erhayuyin.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvolia.erhayuyin.R
import com.elvolia.erhayuyin.data.response.ChatroomOnlinePackageItemResponse

/**
 * 在线列表；邀请模式下每行有邀请按钮，已邀请的行显示已邀请
 */
class OnlineListAdapter(private var isInviteBoolean: Boolean) :
    BaseQuickAdapter<ChatroomOnlinePackageItemResponse, BaseViewHolder>(R.layout.item_online_list) {

    /**
     * Nothing here refreshes the list, so the new mode shows only on rows bound after this call.
     */
    fun setisInviteBoolean(isInviteBoolean: Boolean) {
        this.isInviteBoolean = isInviteBoolean
    }

    override fun convert(holder: BaseViewHolder, item: ChatroomOnlinePackageItemResponse) {
        // The button label depends only on isSelect, and setGone hides the button whenever invite
        // mode is off.
        holder.setText(R.id.tvItemName, "${item.nickname}  ID:${item.beautifulId}")
            .setText(R.id.shapeInviteView, if (item.isSelect) "已邀请" else "邀请")
            .setGone(R.id.shapeInviteView, !isInviteBoolean)
    }
}
