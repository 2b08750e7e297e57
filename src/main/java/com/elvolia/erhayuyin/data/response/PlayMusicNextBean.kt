package com.elvolia.erhayuyin.data.response

/**
 * 当前房间和下一首音乐
 */
class PlayMusicNextBean
