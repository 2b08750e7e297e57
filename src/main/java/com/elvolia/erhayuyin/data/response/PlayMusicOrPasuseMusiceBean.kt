package com.elvolia.erhayuyin.data.response

/**
 * 音乐播放操作
 */
class PlayMusicOrPasuseMusiceBean
