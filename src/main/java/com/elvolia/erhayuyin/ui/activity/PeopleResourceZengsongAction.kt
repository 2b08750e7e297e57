/*
 * Starts a gift send from the activity to the user of one mic entry.
 */
package com.elvolia.erhayuyin.ui.activity

import com.elvolia.erhayuyin.data.response.ChatroomMicInfoResponse
import com.elvolia.erhayuyin.utils.isReplaceOnlyNumber

class PeopleResourceZengsongAction(
    private val item: ChatroomMicInfoResponse?,
    private val activity: LiveBroadcastRoomActivity,
) : () -> Unit {
    override fun invoke() {
        // Skipped when the item or its userId is null. The id goes through isReplaceOnlyNumber
        // before use.
        item?.userId?.let {
            activity.toZengsongGift(1, isReplaceOnlyNumber(it.toString()), item.nickname, null)
        }
    }
}
