/*
 * Writes info-level messages to the Android log under the tag QLog.
 */
package com.elvolia.erhayuyin.app.util

import android.util.Log

object QLog {
    fun i(message: String) {
        Log.i("QLog", message)
    }
}
