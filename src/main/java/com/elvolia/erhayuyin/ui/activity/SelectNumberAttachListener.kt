/*
 * Applies a quantity picked in a popup to the gift panel dialog, then closes that popup.
 */
package com.elvolia.erhayuyin.ui.activity

import com.elvolia.erhayuyin.intereface.ShowLiveSelectNumberAttachListener
import com.elvolia.erhayuyin.ui.dialog.LiveGifyPanelAssemblePanelDialog
import com.lxj.xpopup.core.BasePopupView

class SelectNumberAttachListener(
    private val view: BasePopupView?,
) : ShowLiveSelectNumberAttachListener {
    /**
     * view must be null or a LiveGifyPanelAssemblePanelDialog, otherwise the cast throws.
     */
    override fun showLiveSelectNumberListener(mBaseSlectNmerPop: BasePopupView?, selectNumber: String?) {
        (view as LiveGifyPanelAssemblePanelDialog?)?.setSelectNumber(selectNumber)
        mBaseSlectNmerPop?.dismiss()
    }
}
