/*
 * Callbacks from the room list popup: loading pages, flagged by isRefreshLoadMore, and entering a
 * room with its id and page entry.
 */
package com.elvolia.erhayuyin.intereface

import com.elvolia.erhayuyin.data.response.FleetRoomInfoPageResponse
import com.lxj.xpopup.core.BasePopupView

interface FleetRoomsListListener {
    fun mFleetRoomsGetListListener(mBasePop: BasePopupView, isRefreshLoadMore: Boolean)
    fun mEnterRoomListener(mBaseFleetRoomsPop: BasePopupView, mChantRoomId: String,mFleetRoomInfoPageResponse:FleetRoomInfoPageResponse)

}
