package com.elvolia.erhayuyin.data.response

/**
 * 宠物信息
 */
class PetInfoGetInfoBean
