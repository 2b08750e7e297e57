package com.elvolia.erhayuyin.data.response

/**
 * 金币、声音、成长值变化推送内容
 */
class ChargeSuccessEntity
