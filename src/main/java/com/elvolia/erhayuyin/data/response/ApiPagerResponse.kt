package com.elvolia.erhayuyin.data.response

/**
 * 一页数据
 */
data class ApiPagerResponse<T>(
    var content: MutableList<T>?
)
