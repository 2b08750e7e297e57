package com.elvolia.erhayuyin.ui.activity

import com.elvolia.erhayuyin.intereface.ClearBackpackBeforePreviewListener
import com.elvolia.erhayuyin.ui.dialog.LiveGifyPanelAssemblePanelDialog
import com.lxj.xpopup.core.BasePopupView

class ClearBackpackPreviewCallback(
    private val activity: LiveBroadcastRoomActivity,
    private val dsUId: String?,
    private val dialog: LiveGifyPanelAssemblePanelDialog?,
    private val view: BasePopupView?,
) : ClearBackpackBeforePreviewListener {
    override fun mClearBackpackBeforePreviewListener(mBase: BasePopupView?) {
        // The result is only observed when clearBackpack returns non-null LiveData. Otherwise
        // nothing reloads or closes. Tied to the activity's lifecycle, so it runs only while the
        // activity is active, once per emission.
        activity.mViewModel.clearBackpack(dsUId)?.observe(activity) {
            dialog?.reloadBgData()
            view?.dismiss()
            dialog?.dismiss()
            mBase?.dismiss()
        }
    }
}
