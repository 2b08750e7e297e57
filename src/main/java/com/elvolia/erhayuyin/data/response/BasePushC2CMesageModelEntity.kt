/*
 * Body of a one-to-one push, naming a change type, the target user id and optional user info.
 */
package com.elvolia.erhayuyin.data.response

data class BasePushC2CMesageModelEntity(
        var changeType: String,
        var userId: Int,
        var data:UserInfoBean?
)
