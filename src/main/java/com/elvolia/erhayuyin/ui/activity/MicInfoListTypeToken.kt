/*
 * Keeps the List<ChatroomMicInfoResponse> generic type available to Gson at runtime.
 */
package com.elvolia.erhayuyin.ui.activity

import com.google.gson.reflect.TypeToken
import com.elvolia.erhayuyin.data.response.ChatroomMicInfoResponse

class MicInfoListTypeToken : TypeToken<List<ChatroomMicInfoResponse>>()
