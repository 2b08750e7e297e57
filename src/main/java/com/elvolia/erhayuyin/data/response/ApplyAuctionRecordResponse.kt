package com.elvolia.erhayuyin.data.response

/**
 * 进行中的拍卖记录
 */
class ApplyAuctionRecordResponse
