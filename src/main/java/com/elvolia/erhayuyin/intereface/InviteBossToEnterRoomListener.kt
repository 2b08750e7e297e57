/*
 * Callbacks from the invite popup: reloading or paging the list filtered by the typed text, and
 * inviting one user by id.
 */
package com.elvolia.erhayuyin.intereface

import com.lxj.xpopup.core.BasePopupView

interface InviteBossToEnterRoomListener {
    fun mInviteBossToEnterRoomRefreshListener(mBasePop: BasePopupView, isRefreshLoadMore: Boolean, keyBoardStr: String)
    fun inviteBossJoinCdListener(mInviteBossToEnterRoomPopupView: BasePopupView,dstUserId:String)
}
