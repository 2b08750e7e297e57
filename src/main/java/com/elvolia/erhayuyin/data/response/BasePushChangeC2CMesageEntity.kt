package com.elvolia.erhayuyin.data.response

/**
 * 更新金币、声音、成长值推送
 */
data class BasePushChangeC2CMesageEntity(
        var timeStamp: String?,
        var code: String?,
        var content: ChargeSuccessEntity?
)
