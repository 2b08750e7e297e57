package com.elvolia.erhayuyin.data.response

/**
 * Both counts default to 0; dstUserInfo has no default and may be null.
 */
data class ExtraRunWayMetadataBean(
    var count: Int = 0,
    var giftCount: Int = 0,
    var dstUserInfo: DstUserInfoBean?
)
