package com.elvolia.erhayuyin.app.network

/**
 * The backend's base URL, ending in "/". The host that starts the app sets it.
 */
object NetUrl {
    var baseUrl = ""
}
