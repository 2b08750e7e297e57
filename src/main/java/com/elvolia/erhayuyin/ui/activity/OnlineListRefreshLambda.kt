/*
 * Passes one loaded page of online users to the list dialog, with the refresh flag fixed at
 * construction.
 */
package com.elvolia.erhayuyin.ui.activity

import com.elvolia.erhayuyin.data.response.ApiLIvePagerResponse
import com.elvolia.erhayuyin.data.response.ChatroomOnlinePackageItemResponse
import com.elvolia.erhayuyin.ui.dialog.LiveOnLineListDialog
import com.lxj.xpopup.core.BasePopupView

internal class OnlineListRefreshLambda(
    private val mBasePop: BasePopupView?,
    private val isRefresh: Boolean,
) : (ApiLIvePagerResponse<ChatroomOnlinePackageItemResponse>?) -> Unit {
    /**
     * A null response or list is passed as null content. A null popup makes the call do nothing,
     * and a popup of another type fails the cast.
     */
    override fun invoke(response: ApiLIvePagerResponse<ChatroomOnlinePackageItemResponse>?) {
        (mBasePop as LiveOnLineListDialog?)?.setNextPagerList(
            isRefresh,
            response?.onlineUserList?.content
        )
    }
}
