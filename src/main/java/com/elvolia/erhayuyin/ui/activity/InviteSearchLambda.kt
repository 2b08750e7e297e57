/*
 * Filters the first page of the invite list by a search code and hands the result to the open
 * online-list dialog. An empty or missing page goes to the dialog unchanged with the flag false.
 * Otherwise only users whose beautifulId contains the search text are passed on with the flag
 * true. For example, with searchCode "12", "8123" is kept and "999" is dropped.
 */
package com.elvolia.erhayuyin.ui.activity

import com.elvolia.erhayuyin.data.response.ApiLIvePagerResponse
import com.elvolia.erhayuyin.data.response.ChatroomOnlinePackageItemResponse
import com.elvolia.erhayuyin.ui.dialog.LiveOnLineListDialog
import com.elvolia.erhayuyin.utils.isEmptyNotNull
import com.elvolia.erhayuyin.utils.isEmptyNull
import com.lxj.xpopup.core.BasePopupView

internal class InviteSearchLambda(
    private val mBasePop: BasePopupView?,
    private val searchCode: String?,
) : (ApiLIvePagerResponse<ChatroomOnlinePackageItemResponse>?) -> Unit {
    override fun invoke(response: ApiLIvePagerResponse<ChatroomOnlinePackageItemResponse>?) {
        // A null response, a null list and an empty list all take this branch, and the dialog
        // receives the same null or empty content.
        if (response?.onlineUserList?.content.isNullOrEmpty()) {
            (mBasePop as LiveOnLineListDialog?)?.setNextPagerList(
                false,
                response?.onlineUserList?.content
            )
            return
        }
        val mutable: MutableList<ChatroomOnlinePackageItemResponse> = ArrayList()
        response?.onlineUserList?.content?.forEach {
            // Items whose beautifulId is flagged by isEmptyNull are skipped before the substring
            // test.
            if (isEmptyNull(it.beautifulId))
                return@forEach
            // This is a case-sensitive substring match. If beautifulId is null, the safe call
            // yields null, which is not equal to false, so the item is not skipped here.
            if (it.beautifulId?.contains(searchCode.isEmptyNotNull()) == false)
                return@forEach
            mutable.add(it)
        }
        (mBasePop as LiveOnLineListDialog?)?.setNextPagerList(true, mutable, true)
    }
}
