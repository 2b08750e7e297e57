package com.elvolia.erhayuyin.data.response

/**
 * 麦位信息变化推送
 */
class DataChangeRoomPushPullEntity
