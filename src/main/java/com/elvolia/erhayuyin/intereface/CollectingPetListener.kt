/*
 * Callback that reports a pet-collection action and hands back its dialog.
 */
package com.elvolia.erhayuyin.intereface

import com.lxj.xpopup.core.BasePopupView

interface CollectingPetListener {

    fun getCollectingPetListener(mBaseDialog: BasePopupView)//领取宠物
}
