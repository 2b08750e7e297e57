package com.elvolia.erhayuyin.data.response

/**
 * 用户背包
 */
data class UserPackGroupingResponse(
    var packlist: MutableList<GiftPanelResponse>?
)
