package com.elvolia.erhayuyin.data.response

/**
 * 礼物面板中的礼物或背包礼物；needName 的礼物赠送前需要输入冠名
 */
data class GiftPanelResponse(
    var giftId: String?,
    var giftName: String?,
    var price: Int = 0,
    var count: Int = 0,
    var needName: Boolean = false,
    var effectUrl: String?
)
