package com.elvolia.erhayuyin.data.response

/**
 * 收到的礼物
 */
class GiftModelEntity
