/*
 * Exposes methods to JavaScript in an AgentWeb page. One closes the hosting activity, one shows a
 * sum as a toast, and one forwards a Base64 image string to an optional save listener.
 */
package com.elvolia.erhayuyin.intereface

import android.app.Activity
import android.content.Context
import android.webkit.JavascriptInterface

import com.elvolia.erhayuyin.utils.toastShowMiddle
import com.just.agentweb.AgentWeb

class AgentWebInterface(private val agent: AgentWeb?, private val context: Context,private val mActivity: Activity,val mSaveImageListener: SaveImageListener?) {
    @JavascriptInterface
    fun haBackAction(){
        // Skips finish() when the activity is already finishing or destroyed, so repeated calls
        // from the page do nothing.
        if (!mActivity.isDestroyed && !mActivity.isFinishing) {
            mActivity.finish()
        }
    }
    @JavascriptInterface
    fun callAndroidMethod(
        a: Int,
        b: Int,
        c: Int,
        show: Boolean,
    ) {
        if (show) {
            // For example, 1, 2 and 3 with show true toast "a+b+c=6"; with show false nothing
            // happens.
            toastShowMiddle("a+b+c=${a + b + c}")
        }
    }

    @JavascriptInterface
    fun haSaveImage(mBase64: String?) {
        // With a null listener this does nothing; the string is passed on as received, null
        // included.
        mSaveImageListener?.saveImageListener(mBase64)

    }

}
