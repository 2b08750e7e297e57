/*
 * Parcels userId and message by hand, in constructor order on both sides; writeToParcel and
 * CREATOR must keep that order in step, and null values come back as null.
 */
package com.elvolia.erhayuyin.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 公屏聊天消息
 */
data class SendMessageInfoRequestBean(
    var userId: String?,
    var message: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SendMessageInfoRequestBean> {
            override fun createFromParcel(parcel: Parcel): SendMessageInfoRequestBean {
                return SendMessageInfoRequestBean(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<SendMessageInfoRequestBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
