/*
 * Parcels its two strings by hand: writeToParcel writes chatroomId and then content, and CREATOR
 * reads them back in that same order, so both sides must change together. Null strings come back
 * as null.
 */
package com.elvolia.erhayuyin.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 公屏开关等房间公屏信息
 */
data class ChatroomPublicScreenEntity(
    var chatroomId: String?,
    var content: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chatroomId)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatroomPublicScreenEntity> {
            override fun createFromParcel(parcel: Parcel): ChatroomPublicScreenEntity {
                return ChatroomPublicScreenEntity(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ChatroomPublicScreenEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
