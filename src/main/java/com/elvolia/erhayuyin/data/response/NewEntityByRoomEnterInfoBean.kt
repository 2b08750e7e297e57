package com.elvolia.erhayuyin.data.response

/**
 * 进房详细信息
 */
class NewEntityByRoomEnterInfoBean
