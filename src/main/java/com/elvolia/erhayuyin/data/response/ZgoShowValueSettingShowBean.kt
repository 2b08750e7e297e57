package com.elvolia.erhayuyin.data.response

/**
 * 音乐音量设置
 */
class ZgoShowValueSettingShowBean
