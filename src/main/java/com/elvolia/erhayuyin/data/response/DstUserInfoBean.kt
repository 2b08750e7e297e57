package com.elvolia.erhayuyin.data.response

/**
 * Groups nullable user display fields with a nested level bean, and any field may be null.
 */
data class DstUserInfoBean(
    var avatar: String?,
    var nickname: String?,
    var userId: String?,
    var iconUrl:String?,
    var userLevelDataInfo: UserLevelDataInfoBean?,
)
