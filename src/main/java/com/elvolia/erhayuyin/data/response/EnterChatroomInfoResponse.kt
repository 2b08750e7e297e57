package com.elvolia.erhayuyin.data.response

/**
 * 进入房间信息；isHost 为当前用户是否房主
 */
data class EnterChatroomInfoResponse(
    var chatroomName: String?,
    var isHost: Boolean = false,
    var notice: String?
)
