/*
 * Body of a public chat push: the chatroom id, room type and the sent message.
 */
package com.elvolia.erhayuyin.data.response

data class BasePushMesageModelChatMessageEntity(
        var chatroomId: String?,
        var roomType: String?,
        var mod: SendMessageInfoRequestBean?
)
