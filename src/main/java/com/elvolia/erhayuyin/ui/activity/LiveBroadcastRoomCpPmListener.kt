/*
 * Handles the CP auction dialog's callbacks for the room screen, sending every request through the
 * activity's ViewModel and observing with the activity as lifecycle owner. Saving, image picking
 * and room selection are independent of each other; only an upload's result is written back into
 * the dialog.
 */
package com.elvolia.erhayuyin.ui.activity

import android.widget.ImageView
import com.elvolia.erhayuyin.app.util.GlideEngine
import com.elvolia.erhayuyin.intereface.CpPmContentListener
import com.elvolia.erhayuyin.intereface.MeOnPermissionDeniedListener
import com.elvolia.erhayuyin.ui.dialog.CpPmContentDialog
import com.elvolia.erhayuyin.ui.dialog.CpPmContentSelectRoomDialog
import com.elvolia.erhayuyin.utils.toastShowBootom
import com.lxj.xpopup.core.BasePopupView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import me.hgj.mvvmhelper.ext.visible
import java.io.File

/**
 * CP 拍卖内容：保存到后台，选图上传到对应位置，选择拍卖房间
 */
class LiveBroadcastRoomCpPmListener(
    private val activity: LiveBroadcastRoomActivity,
) : CpPmContentListener {
    override fun submitAddsaveCpMicListener(
        mCpPmContentDialog: BasePopupView, id: String, cpMicChatroomId: String?, content: String, price: String, images: List<String>,
    ) {
        // The dialog closes only when the save LiveData emits a result.
        activity.mViewModel.saveCpMic(id, cpMicChatroomId, content, price, images).observe(activity) {
            toastShowBootom("提交成功")
            mCpPmContentDialog.dismiss()
        }
    }

    override fun updateScXxzByPostionToUpload(mCpPmContentDialog: CpPmContentDialog, updatePostion: Int, uploadImage: ImageView) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine)
            .setPermissionDeniedListener(MeOnPermissionDeniedListener())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Nothing happens when the picker returns no item or the first item has no
                    // real path.
                    val path = result.firstOrNull()?.realPath ?: return
                    // The upload result goes into the dialog at updatePostion, and only then is
                    // the local file shown in the ImageView and made visible.
                    activity.mViewModel.upload(File(path)).observe(activity) {
                        mCpPmContentDialog.setXxzByPostion(it, updatePostion)
                        GlideEngine.loadImage(activity, path, uploadImage)
                        uploadImage.visible()
                    }
                }

                override fun onCancel() {}
            })
    }

    override fun selectRoomToPmListener(mCpPmContentDialog: CpPmContentDialog) {
        CpPmContentSelectRoomDialog(activity).show()
    }
}
