/*
 * Lets a public-screen content record travel through Android Parcels by writing its strings and
 * four optional nested objects into one Parcel and rebuilding them in CREATOR. Each nested object
 * is preceded by an int presence flag, so the reader knows whether its data follows. writeToParcel
 * and createFromParcel share one fixed field order, so any change must be made in both.
 */
package com.elvolia.erhayuyin.data.response

import android.os.Parcel
import android.os.Parcelable

data class PublicScarnContentBeanEntity(
        var type:String? =null,
        var message:String?=null,
        var mChatroomPublicScreenEntity: ChatroomPublicScreenEntity?=null,
        var mSendMessageInfoRequestBean:SendMessageInfoRequestBean?=null,
        var mFleetRoomInfoPageResponse: FleetRoomInfoPageResponse?=null,
        var disUserId:String?=null,
        var nickNameColor :String?=null,
        var extObj:ExtObjEntityBean?=null
    ) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(message)
        // Flag 0 means nothing more is written for this field, and flag 1 means the nested
        // object's own fields follow. For example, with only extObj set, the Parcel holds two null
        // strings, flags 0, 0 and 0, two null strings, then flag 1 and extObj's data.
        if (mChatroomPublicScreenEntity==null){
            parcel.writeInt(0);
        }else{
            parcel.writeInt(1);
            mChatroomPublicScreenEntity!!.writeToParcel(parcel, flags)
        }
        if (mSendMessageInfoRequestBean==null){
            parcel.writeInt(0);
        }else{
            parcel.writeInt(1);
            mSendMessageInfoRequestBean!!.writeToParcel(parcel, flags)
        }
        if (mFleetRoomInfoPageResponse==null){
            parcel.writeInt(0);
        }else{
            parcel.writeInt(1);
            mFleetRoomInfoPageResponse!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(disUserId)
        parcel.writeString(nickNameColor)
        if (extObj==null){
            parcel.writeInt(0);
        }else{
            parcel.writeInt(1);
            extObj!!.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PublicScarnContentBeanEntity> {

            // Kotlin evaluates the arguments left to right, so the reads consume the Parcel in the
            // same order that writeToParcel wrote it.
            override fun createFromParcel(parcel: Parcel): PublicScarnContentBeanEntity {
                return PublicScarnContentBeanEntity(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt()==0) null else ChatroomPublicScreenEntity.CREATOR.createFromParcel(parcel),
                        if(parcel.readInt() ==0) null else (SendMessageInfoRequestBean.CREATOR.createFromParcel(parcel)),
                        if (parcel.readInt() ==0) null else ( FleetRoomInfoPageResponse.CREATOR.createFromParcel(parcel)),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() ==0) null else ExtObjEntityBean.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PublicScarnContentBeanEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
