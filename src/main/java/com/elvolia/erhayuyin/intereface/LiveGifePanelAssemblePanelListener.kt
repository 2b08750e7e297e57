/*
 * Callbacks from the gift panel: sending a gift, picking a count, topping up, choosing mic users,
 * a per-user gift action and a click notice. The send call carries the whole request, and position
 * and isLuckGiftType default to 0 and false, so callers may leave them out.
 */
package com.elvolia.erhayuyin.intereface

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvolia.erhayuyin.data.response.ChatroomMicInfoResponse
import com.elvolia.erhayuyin.data.response.GiftPanelResponse
import com.elvolia.erhayuyin.ui.dialog.LiveGifyPanelAssemblePanelDialog
import com.lxj.xpopup.core.BasePopupView

interface LiveGifePanelAssemblePanelListener {
    fun zengsongLiwuNeedDiaojiekou(
        mBasePopupView: BasePopupView,//当前道具pop
        combo: Int,//连击数量
        giftSourceEnum: String,//哪个底部面板
        selectUserId: ArrayList<Int>,//所选用户id默认麦上用户
        tag: String,//哪个标签页面
        giftId: String,//礼物id
        fullMic: Boolean,//是否全麦赠送
        count: Int,//赠送数量
        mGiftPanelResponse: GiftPanelResponse,//礼物item数据
        adapter: BaseQuickAdapter<*, *>?,//礼物列表中的适配器
        position: Int = 0,
        isLuckGiftType: Boolean = false
    )

    /**
     * Gives the host the list of count strings to offer, along with the popup and a view.
     */
    fun pleaseSelectYouNumberListener(
        mBasePopupView: BasePopupView,
        needSelectNumberList: List<String>,
        mView: View
    )

    fun goToChongzhiRec(mBasePopupView: BasePopupView)
    /**
     * Gives the host the layout view, the popup and the current mic-user list for choosing
     * recipients.
     */
    fun maiWeiPeopleSelectListener(
        shapeLineSelectSongliYonghuLayout: View,
        mBasePopupView: BasePopupView,
        mMaiUserList: ArrayList<ChatroomMicInfoResponse>
    )

    /**
     * Unlike the others, this takes the concrete panel dialog type plus one user's id and name.
     */
    fun bbGiftyjZsListener(mBasePopupView: LiveGifyPanelAssemblePanelDialog, dsUId: String, dsUName: String)
    fun isClickBbListener(mBasePopupView: BasePopupView)
}
