package com.elvolia.erhayuyin.data.response

/**
 * 用户资料
 */
data class UserInfoBean(
    var userId: Int = 0,
    var nickname: String?,
    var beautifulId: String?,
    var level: Int = 0
)
