/*
 * Singleton factory function; every invoke returns a new ChatroomListTopAuditoriumAdapter, so
 * callers can pass it wherever a no-argument adapter supplier is expected.
 */
package com.elvolia.erhayuyin.ui.activity

import com.elvolia.erhayuyin.ui.adapter.ChatroomListTopAuditoriumAdapter

internal object ChatroomListTopAuditoriumAdapterProvider : () -> ChatroomListTopAuditoriumAdapter {
    override fun invoke(): ChatroomListTopAuditoriumAdapter = ChatroomListTopAuditoriumAdapter()
}
