package com.elvolia.erhayuyin.data.response

/**
 * 麦位；userId 为空表示空麦
 */
data class ChatroomMicInfoResponse(
    var micPosition: Int = 0,
    var userId: Int? = null,
    var nickname: String? = null
)
