/*
 * Opens the invite list for a mic seat after the online-user request returns. An empty response
 * leaves everything as it is. Otherwise the calling popup is dismissed and the list is shown in
 * the activity's shared liveOnlineListDialog. The dialog is created once and then reused. On
 * reuse, only its invite flags, data and seat position are replaced.
 */
package com.elvolia.erhayuyin.ui.activity

import com.elvolia.erhayuyin.app.util.XpopDialogUtils
import com.elvolia.erhayuyin.data.response.ApiLIvePagerResponse
import com.elvolia.erhayuyin.data.response.ChatroomOnlinePackageItemResponse
import com.lxj.xpopup.core.BasePopupView

internal class MaiweiOnlineListResponseHandler(
    private val mBasePop: BasePopupView?,
    private val activity: LiveBroadcastRoomActivity,
    private val clickPosion: Int,
    private val chatRoomId: String,
) : (ApiLIvePagerResponse<ChatroomOnlinePackageItemResponse>) -> Unit {
    override fun invoke(response: ApiLIvePagerResponse<ChatroomOnlinePackageItemResponse>) {
        if (response.isEmpty())
            return
        mBasePop?.dismiss()

        if (activity.liveOnlineListDialog == null) {
            // The listener and its chatRoomId are bound only here, at first creation. Later calls
            // change the data and position but keep this listener.
            activity.liveOnlineListDialog = XpopDialogUtils.liveOnlineListDialog(
                activity,
                activity.lifecycle,
                response.onlineUserList.content,
                LiveBroadcastRoomOnlineListener(activity, chatRoomId),
                clickPosion.toString(),
            )
            // The second flag is false for a newly built dialog and true on reuse. The first flag,
            // invite mode, is always true here.
            activity.liveOnlineListDialog?.setisInviteBoolean(true, false)
        } else {
            activity.liveOnlineListDialog?.setisInviteBoolean(true, true)
            activity.liveOnlineListDialog?.setDataList(
                response.onlineUserList.content,
                clickPosion.toString()
            )
        }
        activity.liveOnlineListDialog?.show()
    }
}
