package com.elvolia.erhayuyin.intereface

import com.lxj.xpopup.core.BasePopupView

/**
 * The number popup hands itself back with the chosen count.
 */
interface ShowLiveSelectNumberAttachListener {
    fun showLiveSelectNumberListener(mBaseSlectNmerPop: BasePopupView?, selectNumber: String?)
}
