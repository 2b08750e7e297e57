/* Stand-in for KLog (com.socks.library), which no registry here serves: logs through android.util.Log. */
package com.socks.library

import android.util.Log

object KLog {
    @JvmStatic
    fun e(tag: String, vararg messages: Any?) {
        Log.e(tag, messages.joinToString(" "))
    }
}
