package com.elvolia.erhayuyin.data.response

/**
 * 用户装扮信息
 */
class BasicDressUpInfo
