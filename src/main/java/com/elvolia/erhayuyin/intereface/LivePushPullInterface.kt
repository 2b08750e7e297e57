package com.elvolia.erhayuyin.intereface

import com.elvolia.erhayuyin.data.response.BasePushMesageEntity
import com.elvolia.erhayuyin.data.response.DataChangeRoomPushPullEntity
import com.elvolia.erhayuyin.data.response.EnterChatroomInfoResponse
import com.elvolia.erhayuyin.data.response.MuteAllPlayStreamAudioBean
import com.elvolia.erhayuyin.data.response.NewEntityByRoomEnterInfoBean
import com.elvolia.erhayuyin.data.response.PDMessageChangeToTellEntity
import com.elvolia.erhayuyin.data.response.PlayMusicNextBean
import com.elvolia.erhayuyin.data.response.PlayMusicOrPasuseMusiceBean
import com.elvolia.erhayuyin.data.response.PublicScarnContentBeanEntity
import com.elvolia.erhayuyin.data.response.PublicScarnMessageNoticeEntity
import com.elvolia.erhayuyin.data.response.ZgoShowValueSettingShowBean

/**
 *推拉流处理接口
 */
interface LivePushPullInterface {
    /**
     * 重新登录以后重新获取所有数据
     */
    fun reLoginZogetAgain()

    /**
     * 有用户已下麦
     */
   fun thereUNLogOut()

    /**
     * 修改音乐音量
     */
    fun voiceAndSettingMusicValue(mZgoShowValueSettingShowBean: ZgoShowValueSettingShowBean)

    /**
     * 让用户停止播放别人直播流
     */
    fun muteAllPlayStreamAudio(mmuteAllPlayStreamAudio: MuteAllPlayStreamAudioBean)

    /**
     * 房间被推送以后要更新房间tooken
     */
    fun renewToken(roomNumber: String, roomTookenValue: String)

    /**
     * 收到切歌设置切歌内容.开始播放音乐，暂停播放音乐之类播放操作，只要是音乐方面的操作
     */
    fun settPlayInfoMusic(mPlayMusicOrPasuseMusiceBean: PlayMusicOrPasuseMusiceBean)

    /**
     * 获取当前房间ID和当前播放音乐音乐下一首
     */
    fun getCurrentChatRoomIdAndNextMusic(): PlayMusicNextBean?

    /**
     * 公屏接收到新消息
     */
    fun updateNewPublicMessage(publicMessageDataList: List<PublicScarnContentBeanEntity>)

    /**
     * 自己向公屏中间插入一条新消息
     */
    fun insetMySelefComMessage(mPublicScarnMessageNoticeEntity: PublicScarnMessageNoticeEntity)

    /**
     * 收到更改P-D信息状态
     */
    fun getMicInfoByThisPush(mDataChangeRoomPushPullEntity: DataChangeRoomPushPullEntity?)

    /**
     * 不得不重新登录
     */
   fun superManagerGet()

    /**
     * 更新魔法特效
     */
    fun magicInfoChagedByMessage(messageInmessage: BasePushMesageEntity<*>?)
    /**
     * 获取进入房间信息的详细消息
     */
    fun getNewEntityRoomByEnterInfo(): NewEntityByRoomEnterInfoBean?
    /**
     * 用进入房间信息初始化数据
     */
    fun initData(getmEnterChatroomInfoResponse: EnterChatroomInfoResponse?)
    /**
     * 获取最新的进入房间信息的详细消息
     */
    fun updateEnterChatroomInfoResponse(getmEnterChatroomInfoResponse: EnterChatroomInfoResponse?)

    /**
     * 更新P-D消息
     */
    fun updatePdMessage(updatePdMessageBean: PDMessageChangeToTellEntity?)
}
