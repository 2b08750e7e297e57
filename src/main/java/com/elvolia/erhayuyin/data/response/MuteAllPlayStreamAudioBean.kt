package com.elvolia.erhayuyin.data.response

/**
 * 停止播放他人流
 */
class MuteAllPlayStreamAudioBean
