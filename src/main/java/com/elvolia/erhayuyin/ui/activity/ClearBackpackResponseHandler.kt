/*
 * Turns a clear-backpack grouping response into a confirmation popup that lists its backpack
 * preview entries. Confirming the popup goes to ClearBackpackPreviewCallback, which does the
 * clear.
 */
package com.elvolia.erhayuyin.ui.activity

import com.elvolia.erhayuyin.app.util.XpopDialogUtils
import com.elvolia.erhayuyin.data.response.ClearBackpackGroupingAggResponse
import com.elvolia.erhayuyin.ui.dialog.LiveGifyPanelAssemblePanelDialog
import com.lxj.xpopup.core.BasePopupView

class ClearBackpackResponseHandler(
    private val activity: LiveBroadcastRoomActivity,
    private val dsUName: String?,
    private val dsUId: String?,
    private val dialog: LiveGifyPanelAssemblePanelDialog?,
    private val view: BasePopupView?,
) : (ClearBackpackGroupingAggResponse?) -> Unit {
    override fun invoke(it: ClearBackpackGroupingAggResponse?) {
        // A null response still builds the dialog, with a null preview list. show is called only
        // when the utility returns a popup.
        XpopDialogUtils.clearBackpackBeforePreviewDialog(activity, dsUName, it?.backpackPreviewInfList, ClearBackpackPreviewCallback(activity, dsUId, dialog, view))
            ?.show()
    }
}
