/*
 * Callbacks from the content dialog: submitting text, a price and image URLs, requesting an upload
 * into a given image slot, and choosing a room.
 */
package com.elvolia.erhayuyin.intereface

import android.widget.ImageView

import com.elvolia.erhayuyin.ui.dialog.CpPmContentDialog
import com.lxj.xpopup.core.BasePopupView

interface CpPmContentListener {
    /**
     * cpMicChatroomId is the only nullable value, and the price travels as a string.
     */
    fun submitAddsaveCpMicListener(
        mCpPmContentDialog: BasePopupView,
        id: String,
        cpMicChatroomId: String?,
        content: String,
        price: String,
        images: List<String>,
    )

    /**
     * Hands over the slot index together with its ImageView.
     */
    fun updateScXxzByPostionToUpload(
        mCpPmContentDialog: CpPmContentDialog,
        updatePostion: Int,
        uploadImage: ImageView,
    )
    fun selectRoomToPmListener(mCpPmContentDialog: CpPmContentDialog)

}
