/*
 * Carries an integer chatroom id together with a nullable operation name.
 */
package com.elvolia.erhayuyin.data.response

data class PublicScreenSwitch(
    var chatroomId:Int,
    var operateEnum:String?
)
