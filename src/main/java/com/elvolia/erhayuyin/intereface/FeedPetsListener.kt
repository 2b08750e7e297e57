/*
 * Callbacks from the collected-pets dialog, each passing that dialog back so the host can update
 * or close it. Most actions carry pet and user ids as strings, and the exchange and feed actions
 * also pass the pet's privilege list.
 */
package com.elvolia.erhayuyin.intereface

import android.widget.TextView

import com.elvolia.erhayuyin.data.response.PetInfoGetInfoBean
import com.elvolia.erhayuyin.data.response.PetPrivilegeDataListBean
import com.elvolia.erhayuyin.ui.dialog.FeedPetsCollectedDialog

interface FeedPetsListener {
    fun userGrowthListener(mBasePop: FeedPetsCollectedDialog)//用户等级说明
    /**
     * Hands over the pet id and the nickname TextView, leaving the change itself to the host.
     */
    fun changeNickNameListener(petId:String,mBasePop:FeedPetsCollectedDialog,mNickNameView:TextView)//更改昵称
    /**
     * Passes the full pet info bean together with both user ids and the pet id.
     */
    fun signDayListener(mPetInfoGetInfoBean: PetInfoGetInfoBean, disUserId: String, userId: String, petId: String, mBasePop: FeedPetsCollectedDialog)//签到赠送
    fun feedPetHistoryRedListener(petId: String, mBasePop: FeedPetsCollectedDialog)//历史记录
    fun playDetailListener(mBasePop: FeedPetsCollectedDialog)//宠物等级说明
    fun exchangeMallClickListner(
        petGrowthValue: String,
        petId: String,
        mBasePop: FeedPetsCollectedDialog,
        petPrivilegeDataList: List<PetPrivilegeDataListBean>
    )//兑换
    /**
     * isEx travels as a string rather than a Boolean.
     */
    fun fHOpreListener(
        mBasePop: FeedPetsCollectedDialog,
        feedPetId: String,
        isEx: String,
        disUserId: String,
        userId: String
    )//放回仓库，取出宠物
    fun feedOpreListener(mBasePop: FeedPetsCollectedDialog, feedPetId: String, dstUserId: String,petPrivilegeDataList: List<PetPrivilegeDataListBean>)//喂养宠物
    /**
     * Asks the host to reload pet info for the given pair of user ids into the same dialog.
     */
    fun reloadRefreshByPetInfoListener(disUserId: String, userId: String, mBasePop: FeedPetsCollectedDialog)
    fun checkPetAlbumCategory(mBasePop: FeedPetsCollectedDialog)
}
