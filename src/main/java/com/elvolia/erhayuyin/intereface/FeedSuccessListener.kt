/*
 * Callback from the feed-success popup that passes the popup and a notFeedAgain flag.
 */
package com.elvolia.erhayuyin.intereface

import com.lxj.xpopup.core.BasePopupView

interface FeedSuccessListener {
    fun mFeedSuccessListener(mFeedSuccessBasePop: BasePopupView,notFeedAgain:Boolean)
}
