/*
 * Callbacks from the online-users popup: paging, searching by code, viewing a user and inviting
 * one to a slot. Unlike LiveOnlineOperarListener, every parameter except the booleans and the
 * click position is nullable, and paging also carries an isInvite flag.
 */
package com.elvolia.erhayuyin.intereface

import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvolia.erhayuyin.data.response.ChatroomOnlinePackageItemResponse
import com.lxj.xpopup.core.BasePopupView

interface LiveOnlineListener {
    fun liveOnlineListenerRefreshListener(mBasePop: BasePopupView?, isRefreshLoadMore: Boolean, isInvite: Boolean)

    fun liveinviteSearchListener(mBasePop: BasePopupView?,
    searchCode:String?
    )

    fun clickLookUserResource(mBasePop: BasePopupView?, disUserId: String?)//查看资料
    fun clickInviteListenerListener(
        mBasePop: BasePopupView?,
        mBaseQuickAdapter: BaseQuickAdapter<*, *>?,
        clickPostion: Int,
        mChatroomOnlinePackageItemResponse: ChatroomOnlinePackageItemResponse?,
        needShangMaiPostion: String?
    )//点击邀请
}
