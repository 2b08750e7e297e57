package com.elvolia.erhayuyin.data.response

/**
 * 向对应用户推送系统公告等信息实体
 */
data class BasePushC2CMesageEntity(
        var timeStamp: String?,
        var code: String?,
        var content: BasePushC2CMesageModelEntity?
)
