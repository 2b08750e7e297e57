package com.elvolia.erhayuyin.data.response

/**
 * 公屏聊天内容实体类
 */
data class BasePushMesageChatEntity(
        var timeStamp: String?,
        var code: String?,
        var content: BasePushMesageModelChatMessageEntity?
)
