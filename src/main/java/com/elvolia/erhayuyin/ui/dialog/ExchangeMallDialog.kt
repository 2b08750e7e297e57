package com.elvolia.erhayuyin.ui.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/**
 * 宠物兑换商城
 */
class ExchangeMallDialog(mContext: Context) : CenterPopupView(mContext)
