/*
 * Single callback from a popup that passes that popup, possibly null, to the host.
 */
package com.elvolia.erhayuyin.intereface

import com.lxj.xpopup.core.BasePopupView

interface ClearBackpackBeforePreviewListener {
    fun mClearBackpackBeforePreviewListener(mBase: BasePopupView?)
}
