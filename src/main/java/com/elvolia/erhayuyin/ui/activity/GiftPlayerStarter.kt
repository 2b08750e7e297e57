/*
 * Starts a gift animation from a file path on one of the live room's gift player views. The
 * activity and view index are fixed when the callback is built, so each caller gets its own
 * starter for one view. The path arrives later through invoke and is wrapped in a new File for the
 * selected view's startPlay.
 */
package com.elvolia.erhayuyin.ui.activity

import java.io.File

internal class GiftPlayerStarter(
    private val index: Int,
    private val activity: LiveBroadcastRoomActivity,
) : (String) -> Unit {
    /**
     * The view is read through activity.mBind when invoke runs, not at construction, so the
     * binding must be ready by the time a path is delivered.
     */
    override fun invoke(path: String) {
        // The index selects one of ten player views, 0 to 9; any other index plays nothing. File
        // existence is not checked here.
        if (index == 0) {
            activity.mBind.giftPlayerView.startPlay(File(path))
        } else if (index == 1) {
            activity.mBind.giftPlayerViewOne.startPlay(File(path))
        } else if (index == 2) {
            activity.mBind.giftPlayerViewTwo.startPlay(File(path))
        } else if (index == 3) {
            activity.mBind.giftPlayerViewThree.startPlay(File(path))
        } else if (index == 4) {
            activity.mBind.giftPlayerViewFour.startPlay(File(path))
        } else if (index == 5) {
            activity.mBind.giftPlayerViewFive.startPlay(File(path))
        } else if (index == 6) {
            activity.mBind.giftPlayerViewSix.startPlay(File(path))
        } else if (index == 7) {
            activity.mBind.giftPlayerViewSeven.startPlay(File(path))
        } else if (index == 8) {
            activity.mBind.giftPlayerViewEight.startPlay(File(path))
        } else if (index == 9) {
            activity.mBind.giftPlayerViewNine.startPlay(File(path))
        }
    }
}
