package com.elvolia.erhayuyin.intereface

/**
 * Saves an image a web page hands over as base64 (a data: URL or bare base64).
 */
interface SaveImageListener {
    fun saveImageListener(mBase64: String?)
}
