/*
 * Gates a gift send behind a name typed into an input popup. Confirming with a name passes every
 * captured send parameter, plus that name, to the activity's toSendGift. Both confirm and cancel
 * close the input popup.
 */
package com.elvolia.erhayuyin.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvolia.erhayuyin.R
import com.elvolia.erhayuyin.data.response.GiftPanelResponse
import com.elvolia.erhayuyin.intereface.AgreeOrUnAgreeListener
import com.elvolia.erhayuyin.utils.isEmptyNull
import com.elvolia.erhayuyin.utils.toastShowBootom
import com.lxj.xpopup.core.BasePopupView
import com.socks.library.KLog
import me.hgj.mvvmhelper.ext.getStringExt

/**
 * All send parameters are fixed at construction and reused on every confirm.
 */
class GiftSendAgreeListener(
    private val isLuckGiftType: Boolean,
    private val activity: LiveBroadcastRoomActivity,
    private val mBasePopupView: BasePopupView?,
    private val combo: Int,
    private val giftSourceEnum: String?,
    private val selectUserId: ArrayList<Int>?,
    private val tag: String?,
    private val giftId: String?,
    private val fullMic: Boolean,
    private val count: Int,
    private val giftPanelResponse: GiftPanelResponse?,
    private val adapter: BaseQuickAdapter<*, *>?,
    private val position: Int,
) :
    AgreeOrUnAgreeListener {
    override fun agreeListener(mGmName: String?, mInputGMInfoNameDialog: BasePopupView?) {
        // When isEmptyNull flags the name, a bottom toast is shown and the method returns early.
        // The input popup stays open so the user can try again.
        if (isEmptyNull(mGmName)) {
            toastShowBootom(getStringExt(R.string.qty_input_gm))
            return
        }
        KLog.e("LGS===", "背包礼物~~1111$isLuckGiftType")

        activity.toSendGift(
            mBasePopupView,
            combo,
            giftSourceEnum,
            selectUserId,
            tag,
            giftId,
            fullMic,
            count,
            giftPanelResponse,
            adapter,
            position,
            mGmName,
            isLuckGiftType
        )
        // The popup is dismissed only after toSendGift has been called, so a rejected name never
        // closes it.
        mInputGMInfoNameDialog?.dismiss()
    }

    override fun unAgreeListener(mInputGMInfoNameDialog: BasePopupView?) {
        mInputGMInfoNameDialog?.dismiss()
    }

}
