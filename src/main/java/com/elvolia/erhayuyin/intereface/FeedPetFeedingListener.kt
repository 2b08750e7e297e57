/*
 * Callbacks from the feeding dialog: reload the food list, submit a feed with user, pet, level,
 * coin and count as strings, or open help.
 */
package com.elvolia.erhayuyin.intereface

import com.elvolia.erhayuyin.ui.dialog.FeedPetOperDialog

interface FeedPetFeedingListener {
    fun refreshMaoCatFoodList(mPop: FeedPetOperDialog)
    fun feedPetFeedListener(mPop: FeedPetOperDialog,dstUserId:String, petId: String, catFoodLevel: String, goodCoin: String, count: String)
    fun clickQuestionByTejiCatFeedListener(mPop: FeedPetOperDialog)

}
