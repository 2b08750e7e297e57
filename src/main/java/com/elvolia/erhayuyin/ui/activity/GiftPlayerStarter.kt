package com.elvolia.erhayuyin.ui.activity

import com.elvolia.erhayuyin.databinding.ActivityLiveBroadcastRoomBinding
import java.io.File

internal class GiftPlayerStarter(
    private val index: Int,
    private val activity: LiveBroadcastRoomActivity,
) : (String) -> Unit {
    override fun invoke(path: String) {
        // The index selects one of ten player views, 0 to 9; any other index plays nothing. Each
        // branch casts mBind to the room binding, so a different binding type throws
        // ClassCastException. File existence is not checked here.
        if (index == 0) {
            (activity.mBind as ActivityLiveBroadcastRoomBinding).giftPlayerView.startPlay(File(path))
        } else if (index == 1) {
            (activity.mBind as ActivityLiveBroadcastRoomBinding).giftPlayerViewOne.startPlay(File(path))
        } else if (index == 2) {
            (activity.mBind as ActivityLiveBroadcastRoomBinding).giftPlayerViewTwo.startPlay(File(path))
        } else if (index == 3) {
            (activity.mBind as ActivityLiveBroadcastRoomBinding).giftPlayerViewThree.startPlay(File(path))
        } else if (index == 4) {
            (activity.mBind as ActivityLiveBroadcastRoomBinding).giftPlayerViewFour.startPlay(File(path))
        } else if (index == 5) {
            (activity.mBind as ActivityLiveBroadcastRoomBinding).giftPlayerViewFive.startPlay(File(path))
        } else if (index == 6) {
            (activity.mBind as ActivityLiveBroadcastRoomBinding).giftPlayerViewSix.startPlay(File(path))
        } else if (index == 7) {
            (activity.mBind as ActivityLiveBroadcastRoomBinding).giftPlayerViewSeven.startPlay(File(path))
        } else if (index == 8) {
            (activity.mBind as ActivityLiveBroadcastRoomBinding).giftPlayerViewEight.startPlay(File(path))
        } else if (index == 9) {
            (activity.mBind as ActivityLiveBroadcastRoomBinding).giftPlayerViewNine.startPlay(File(path))
        }
    }
}
