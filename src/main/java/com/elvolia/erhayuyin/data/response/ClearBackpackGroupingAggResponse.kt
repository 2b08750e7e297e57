package com.elvolia.erhayuyin.data.response

/**
 * 一键赠送背包前的预览
 */
data class ClearBackpackGroupingAggResponse(
    var backpackPreviewInfList: List<GiftPanelResponse>?
)
