package com.elvolia.erhayuyin.app.util

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.elvolia.erhayuyin.data.response.ChatroomOnlinePackageItemResponse
import com.elvolia.erhayuyin.data.response.GiftPanelResponse
import com.elvolia.erhayuyin.intereface.ClearBackpackBeforePreviewListener
import com.elvolia.erhayuyin.intereface.LiveOnlineListener
import com.elvolia.erhayuyin.ui.dialog.EeasyMessageDialog
import com.elvolia.erhayuyin.ui.dialog.LiveOnLineListDialog
import com.lxj.xpopup.core.BasePopupView

/**
 * Builds the room's popups; the caller shows them.
 */
object XpopDialogUtils {
    /**
     * The dialog closes when the lifecycle of its host ends.
     */
    fun liveOnlineListDialog(
        context: Context,
        lifecycle: Lifecycle,
        mList: List<ChatroomOnlinePackageItemResponse>?,
        mLiveOnlineListener: LiveOnlineListener?,
        needShangMaiPostion: String?
    ): LiveOnLineListDialog {
        val dialog = LiveOnLineListDialog(context, mList, mLiveOnlineListener, needShangMaiPostion)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss()
        })
        return dialog
    }

    /**
     * Lists what the whole backpack gives to dsUName; confirming hands the dialog to the listener.
     * Returns null when there is nothing to give.
     */
    fun clearBackpackBeforePreviewDialog(
        context: Context,
        dsUName: String?,
        mList: List<GiftPanelResponse>?,
        mListener: ClearBackpackBeforePreviewListener
    ): BasePopupView? {
        if (mList.isNullOrEmpty()) return null
        val message = "将背包中的礼物全部赠送给 $dsUName：\n" + mList.joinToString("\n") { "${it.giftName} x${it.count}" }
        lateinit var dialog: EeasyMessageDialog
        dialog = EeasyMessageDialog(context, message, negativeButtonText = "取消",
            positiveAction = { mListener.mClearBackpackBeforePreviewListener(dialog) })
        return dialog
    }
}
