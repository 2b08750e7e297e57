/*
 * Wraps a page of online users; isEmpty counts null content as empty.
 */
package com.elvolia.erhayuyin.data.response

/**
 * 直播间在线列表分页
 */
data class ApiLIvePagerResponse<T>(
    var onlineUserList: ApiPagerResponse<T>
) {
    fun isEmpty() = onlineUserList.content.isNullOrEmpty()
}
