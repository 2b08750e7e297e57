package com.elvolia.erhayuyin.ui.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/**
 * 喂养宠物
 */
class FeedPetOperDialog(mContext: Context) : CenterPopupView(mContext)
