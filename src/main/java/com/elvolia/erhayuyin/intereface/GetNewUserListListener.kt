/*
 * Callbacks from the new-user list popup: paging, opening a user's details by id, and entering a
 * room by chat id and nickname.
 */
package com.elvolia.erhayuyin.intereface

import com.lxj.xpopup.core.BasePopupView

interface GetNewUserListListener {
    fun mFleetRoomsGetListListener(mBasePop: BasePopupView, isRefreshLoadMore: Boolean)
    fun mCheckUserDatailListener(mBaseFleetRoomsPop: BasePopupView, disUid: String)
    fun mEnterRoomListener(mBaseFleetRoomsPop: BasePopupView, chatID: String,userNickName:String)
}
