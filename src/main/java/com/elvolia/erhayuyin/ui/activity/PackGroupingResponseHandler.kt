/*
 * Pushes the packlist of a backpack grouping response into the activity's gift panel dialog.
 */
package com.elvolia.erhayuyin.ui.activity

import com.elvolia.erhayuyin.data.response.UserPackGroupingResponse

class PackGroupingResponseHandler(
    private val activity: LiveBroadcastRoomActivity,
) : (UserPackGroupingResponse) -> Unit {
    override fun invoke(it: UserPackGroupingResponse) {
        // Does nothing when the activity holds no panel dialog.
        activity.showLiveGifyPanelAssemblePanelDialog?.setDateItemBeibaoByEntityyList(it.packlist)
    }
}
