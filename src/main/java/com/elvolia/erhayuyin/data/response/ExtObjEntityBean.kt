/*
 * Carries an avatar, nickname and integer user id through Android Parcels: writeToParcel writes
 * them and the nested Creator reads them back in the same order.
 */
package com.elvolia.erhayuyin.data.response

import android.os.Parcel
import android.os.Parcelable

data class ExtObjEntityBean(
    var avatar: String?,
    var nickname: String?,
    var userId: Int = 0
) : Parcelable {
    /**
     * Fields are written in constructor order because createFromParcel reads them back by
     * position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avatar)
        out.writeString(nickname)
        out.writeInt(userId)
    }

    /**
     * Returns 0, so the contents are flagged as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ExtObjEntityBean> {
        // 字段顺序需与 writeToParcel 一致
        override fun createFromParcel(parcel: Parcel): ExtObjEntityBean {
            return ExtObjEntityBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(i: Int): Array<ExtObjEntityBean?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        // Parcelable 要求名为 CREATOR 的静态字段
        @JvmField
        val CREATOR: Parcelable.Creator<ExtObjEntityBean> = Creator()
    }
}
