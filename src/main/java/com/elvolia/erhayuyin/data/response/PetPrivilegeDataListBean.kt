package com.elvolia.erhayuyin.data.response

/**
 * 宠物特权
 */
class PetPrivilegeDataListBean
