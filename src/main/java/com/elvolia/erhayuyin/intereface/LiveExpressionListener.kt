/*
 * Callbacks from the expression popup: paging, long-pressing an image, sending an item to the
 * public area and adding a picture.
 */
package com.elvolia.erhayuyin.intereface

import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvolia.erhayuyin.data.response.EmojiLibraryResponse
import com.lxj.xpopup.core.BasePopupView

interface LiveExpressionListener {
    fun liveExpressioRefreshListener(mBasePopupView: BasePopupView, isRefresh: Boolean)
    /**
     * Passes the pressed item, its adapter and its position; the item and the adapter may be null.
     */
    fun longClcikImageListener(
        mBasePopupView: BasePopupView,
        mEmojiLibraryResponse: EmojiLibraryResponse?, mBaseAdapter: BaseQuickAdapter<*, *>?, longClickPostion: Int
    )
    fun iClcikPostionWantToPublicAreaListener(
        mBasePopupView: BasePopupView,
        itemEmojiLibraryResponse: EmojiLibraryResponse?
    )

    fun iwantToAddPictureListener(mBasePopupView: BasePopupView)

}
