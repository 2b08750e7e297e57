package com.elvolia.erhayuyin.ui.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/**
 * 已领取的宠物
 */
class FeedPetsCollectedDialog(mContext: Context) : CenterPopupView(mContext)
