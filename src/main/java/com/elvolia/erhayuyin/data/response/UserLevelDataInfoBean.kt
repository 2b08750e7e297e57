package com.elvolia.erhayuyin.data.response

/**
 * 用户等级信息
 */
class UserLevelDataInfoBean
