package com.elvolia.erhayuyin.data.response

/**
 * 公屏插入的消息
 */
class PublicScarnMessageNoticeEntity
