package com.elvolia.erhayuyin.data.response

/**
 * P-D消息
 */
class PDMessageChangeToTellEntity
