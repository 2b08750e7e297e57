/*
 * Handles a permission denial from the picture picker by showing a reminder dialog. The dialog's
 * text depends on the first denied permission, and its button opens the settings screen for the
 * same request code. The class is open so hosts can subclass it.
 */
package com.elvolia.erhayuyin.intereface

import android.Manifest
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.luck.picture.lib.dialog.RemindDialog
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener
import com.luck.picture.lib.permissions.PermissionConfig
import com.luck.picture.lib.permissions.PermissionUtil

open class MeOnPermissionDeniedListener : OnPermissionDeniedListener {
    override fun onDenied(
        fragment: Fragment,
        permissionArray: Array<String>,
        requestCode: Int,
        call: OnCallbackListener<Boolean>
    ) {
        // Only permissionArray[0] is checked: camera first, then audio recording, and any other
        // permission falls back to the storage text. An empty array throws on index 0.
        val content = if (TextUtils.equals(
                permissionArray[0],
                PermissionConfig.CAMERA[0]
            )
        ) "缺少相机权限\n可能会导致不能使用摄像头功能" else if (TextUtils.equals(
                permissionArray[0],
                Manifest.permission.RECORD_AUDIO
            )
        ) "缺少录音权限\n访问您设备上的音频、媒体内容和文件" else "缺少存储权限\n访问您设备上的照片、媒体内容和文件"
        val dialog = RemindDialog.buildDialog(fragment.context, content)
        dialog.setButtonText("去设置")
        // The button and content colours are fixed integer colour values.
        dialog.setButtonTextColor(-8552961)
        dialog.setContentTextColor(-13421773)
        dialog.setOnDialogClickListener {
            // Passes the original requestCode to the settings launch, then dismisses the dialog.
            PermissionUtil.goIntentSetting(fragment, requestCode)
            dialog.dismiss()
        }
        dialog.show()
    }
}
