package com.elvolia.erhayuyin.data.response

/**
 * Only activeAuctionInfo is non-null; the ids default to 0 and dressUpInfo may be null.
 */
data class EnterChatroomAfterEdgeDataResponse(
    var userId: Int = 0,
    var chatroomId: Int = 0,
    var dressUpInfo: BasicDressUpInfo?,
    var activeAuctionInfo: ApplyAuctionRecordResponse,
    var bindFleetRoomId: Int = 0
)
