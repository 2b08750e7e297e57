package com.elvolia.erhayuyin.data.response

/**
 * 进出房间、红包通知、公屏系统公告等消息推送实体类
 */
data class BasePushMesageEntity<T>(
        var timeStamp: String?,
        var code: String?,
        var content: BasePushMesageModelEntity<T>
)
