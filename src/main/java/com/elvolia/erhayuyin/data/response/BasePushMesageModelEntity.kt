package com.elvolia.erhayuyin.data.response

/**
 * Model 层实体类
 */
data class BasePushMesageModelEntity<T>(
        var chatroomId: String?,
        var roomType: String?,
        var extObj: ExtObjEntityBean?,
        var mod: T
)
