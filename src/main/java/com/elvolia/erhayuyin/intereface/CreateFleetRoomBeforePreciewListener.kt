/*
 * Callback that carries every choice from the room-creation popup: name, type, mode, tag and
 * background index.
 */
package com.elvolia.erhayuyin.intereface

import com.lxj.xpopup.core.BasePopupView

interface CreateFleetRoomBeforePreciewListener {
    fun createFleetRoomListener(mCreateFleetRoomBeforePreciew: BasePopupView,roomName: String,fleetRoomType: String, fleetRoomMode: String, fleetRoomTag: String, fleetRoomBackgroundIndex: Int)//确定创建
}
