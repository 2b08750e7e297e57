/*
 * Handles the result of joining the live room's IM group. Success is only logged. Any failure
 * shows a bottom toast, asks the room to close through LiveEventBus and logs the code and
 * description.
 */
package com.elvolia.erhayuyin.ui.activity

import com.elvolia.erhayuyin.R
import com.elvolia.erhayuyin.app.ext.LiveDataEvent
import com.elvolia.erhayuyin.app.util.QLog
import com.elvolia.erhayuyin.utils.toastShowBootom
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.BaseConstants
import com.tencent.imsdk.v2.V2TIMCallback
import me.hgj.mvvmhelper.ext.getStringExt

class LiveBroadcastRoomJoinGroupCallback : V2TIMCallback {

    override fun onSuccess() {
        QLog.i("IM 直播间 onSuccess")
    }

    override fun onError(code: Int, desc: String) {
        // Only the not-logged-in and expired user-signature codes also post false to the token
        // event. The toast and close event follow for every error code.
        if (code == BaseConstants.ERR_SDK_NOT_LOGGED_IN || code == BaseConstants.ERR_USER_SIG_EXPIRED || code == BaseConstants.ERR_SVR_ACCOUNT_USERSIG_EXPIRED)
            LiveDataEvent.updateTookenValueEvnet.postValue(false)
        toastShowBootom(R.string.qty_join_room_fail_please_reload.getStringExt())
        LiveEventBus
            .get("sendMessageCloseRoom_constant", Boolean::class.java)
            .post(true)
        QLog.i("IM 直播间 onError${code}==$desc")
    }
}
