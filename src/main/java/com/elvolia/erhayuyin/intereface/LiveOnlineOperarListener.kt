/*
 * Non-null counterpart of the online-users callbacks: paging, viewing a user's profile and
 * inviting a user to a slot.
 */
package com.elvolia.erhayuyin.intereface

import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvolia.erhayuyin.data.response.ChatroomOnlinePackageItemResponse
import com.lxj.xpopup.core.BasePopupView

interface LiveOnlineOperarListener {
    fun liveOnlineListenerRefreshListener(mBasePop: BasePopupView, isRefreshLoadMore: Boolean)

    fun clickLookUserResource(mBasePop: BasePopupView, disUserId: String)//查看资料
    /**
     * Carries the adapter, the clicked position, the row item and a slot string, all non-null.
     */
    fun clickInviteListenerListener(
        mBasePop: BasePopupView,
        mBaseQuickAdapter: BaseQuickAdapter<*, *>,
        clickPostion: Int,
        mChatroomOnlinePackageItemResponse: ChatroomOnlinePackageItemResponse,
        needShangMaiPostion: String
    )//点击邀请
}
