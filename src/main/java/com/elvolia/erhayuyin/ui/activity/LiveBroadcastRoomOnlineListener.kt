package com.elvolia.erhayuyin.ui.activity

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvolia.erhayuyin.data.response.ChatroomOnlinePackageItemResponse
import com.elvolia.erhayuyin.intereface.LiveOnlineListener
import com.elvolia.erhayuyin.ui.viewmodel.LiveBroadcastRoomViewModel
import com.elvolia.erhayuyin.utils.isEmptyNotNull
import com.lxj.xpopup.core.BasePopupView
import me.hgj.mvvmhelper.ext.hideOffKeyboard

class LiveBroadcastRoomOnlineListener(
    private val activity: LiveBroadcastRoomActivity,
    private val chatRoomId: String,
) : LiveOnlineListener {

    /** Check the clicked user's resources. */
    override fun clickLookUserResource(mBasePop: BasePopupView?, disUserId: String?) {
        activity.checkUserResource(disUserId)
    }

    /** Handle online list refresh. */
    override fun liveOnlineListenerRefreshListener(
        mBasePop: BasePopupView?,
        isRefreshLoadMore: Boolean,
        isInvite: Boolean,
    ) {
        // Nothing is observed when onlineList returns null. Each call adds another observer tied
        // to the activity lifecycle.
        activity.mViewModel.onlineList(isRefreshLoadMore, chatRoomId, isInvite)
            ?.observe(activity, OnlineListRefreshLambda(mBasePop, isRefreshLoadMore))
    }

    /** Handle invite user to mic (select user from list). */
    override fun clickInviteListenerListener(
        mBasePop: BasePopupView?,
        mBaseQuickAdapter: BaseQuickAdapter<*, *>?,
        clickPostion: Int,
        mChatroomOnlinePackageItemResponse: ChatroomOnlinePackageItemResponse?,
        needShangMaiPostion: String?,
    ) {
        // Without a selected item there is no user to invite.
        if (mChatroomOnlinePackageItemResponse == null)
            return
        activity.mViewModel.inviteMic(
            chatRoomId,
            mChatroomOnlinePackageItemResponse.userId.toString(),
            needShangMaiPostion.isEmptyNotNull()
        )?.observe(activity) {
            // The row is marked selected only after the invite LiveData emits, and then only that
            // row is redrawn.
            mChatroomOnlinePackageItemResponse.isSelect = true
            mBaseQuickAdapter?.notifyItemChanged(clickPostion)
        }
    }

    /** Handle invite user search. */
    override fun liveinviteSearchListener(mBasePop: BasePopupView?, searchCode: String?) {
        // The keyboard closes before searching. The search always requests the invite list with
        // the refresh flag set (first page), then filters it locally by searchCode.
        hideOffKeyboard(activity)
        activity.mViewModel.onlineList(
            true,
            chatRoomId,
            true
        )?.observe(activity, InviteSearchLambda(mBasePop, searchCode))
    }
}
