/*
 * Holds one recharge row with an Int amount that defaults to 0; every other field is a nullable
 * String.
 */
package com.elvolia.erhayuyin.data.response

data class RechargeGearPageResponse(
        var id: String?,
        var rechargeAmount: Int=0,
        var integral: String?,
        var rechargeSystem: String?,
        var gmtCreated: String?,
        var gmtModified: String?
)
