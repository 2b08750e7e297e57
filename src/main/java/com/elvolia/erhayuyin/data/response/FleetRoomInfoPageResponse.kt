/*
 * Implements Parcelable by hand: chatroomId is written before roomName, and createFromParcel must
 * read them back in that order, or the two values swap. Null strings survive the round trip.
 */
package com.elvolia.erhayuyin.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 车队房间
 */
data class FleetRoomInfoPageResponse(
    var chatroomId: String?,
    var roomName: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chatroomId)
        parcel.writeString(roomName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FleetRoomInfoPageResponse> {
            override fun createFromParcel(parcel: Parcel): FleetRoomInfoPageResponse {
                return FleetRoomInfoPageResponse(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<FleetRoomInfoPageResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
