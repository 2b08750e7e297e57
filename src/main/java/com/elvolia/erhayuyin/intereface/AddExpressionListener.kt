/*
 * Callback that hands a popup and the image URL it wants saved back to its host.
 */
package com.elvolia.erhayuyin.intereface

import com.lxj.xpopup.core.BasePopupView

interface AddExpressionListener {

    fun addExpressionListener(mBaseExpreessionPop: BasePopupView, mNeedSaveImageUrl: String)

}
