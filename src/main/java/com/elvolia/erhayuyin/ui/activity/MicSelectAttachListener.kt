/*
 * Forwards mic-position selections from a picker popup to the gift panel dialog it was built with.
 */
package com.elvolia.erhayuyin.ui.activity

import com.elvolia.erhayuyin.intereface.LiveSelectAttachPopListener
import com.elvolia.erhayuyin.ui.dialog.LiveGifyPanelAssemblePanelDialog
import com.lxj.xpopup.core.BasePopupView

class MicSelectAttachListener(
    private val view: BasePopupView?,
) : LiveSelectAttachPopListener {
    /**
     * view must be null or a LiveGifyPanelAssemblePanelDialog, or the cast throws. A null view
     * ignores the selection, and the picker popup is not dismissed here.
     */
    override fun selectPostionForGetDisGiftListener(
        mBasePopLiveSelectPop: BasePopupView?, mSelectPostionList: ArrayList<String>?, mSelectPositionList: ArrayList<Int>?, isAllSelect: Boolean,
        realQuanmian: Boolean,
    ) {
        (view as LiveGifyPanelAssemblePanelDialog?)?.setSelectMaixuSelect(mSelectPostionList, mSelectPositionList, isAllSelect, realQuanmian)
    }
}
