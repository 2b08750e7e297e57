/*
 * Callback that returns the chosen positions both as a string list and as an int list, with
 * all-select and realQuanmian flags.
 */
package com.elvolia.erhayuyin.intereface

import com.lxj.xpopup.core.BasePopupView

interface LiveSelectAttachPopListener {
    fun selectPostionForGetDisGiftListener(
        mBasePopLiveSelectPop: BasePopupView?,
        mSelectPostionList: ArrayList<String>?,
        mSelectPositionList: ArrayList<Int>?,
        isAllSelect: Boolean,
        realQuanmian: Boolean
    )
}
