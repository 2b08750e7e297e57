package com.elvolia.erhayuyin.data.response

/**
 * 在线列表中的用户；isSelect 为已邀请上麦
 */
data class ChatroomOnlinePackageItemResponse(
    var userId: String?,
    var nickname: String?,
    var beautifulId: String?,
    var isSelect: Boolean = false
)
