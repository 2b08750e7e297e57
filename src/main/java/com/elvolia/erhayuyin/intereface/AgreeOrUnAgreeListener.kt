/*
 * Callbacks for an agree or disagree popup; only the agree path carries text back.
 */
package com.elvolia.erhayuyin.intereface

import com.lxj.xpopup.core.BasePopupView

interface AgreeOrUnAgreeListener {

    fun agreeListener(mTextStr: String?, mBasePopupView: BasePopupView?)//同意按钮被点击
    fun unAgreeListener(mBasePopupView: BasePopupView?)//不同意按钮被点击

}
