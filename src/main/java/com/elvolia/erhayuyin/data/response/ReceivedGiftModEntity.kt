/*
 * Links a user id, which defaults to 0, with an optional gift model.
 */
package com.elvolia.erhayuyin.data.response

data class ReceivedGiftModEntity(
    var userId: Int =0,
    var receivedGiftMod:GiftModelEntity?
)
