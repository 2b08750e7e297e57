/*
 * A centered popup that, in onCreate, binds its layout and then calls three setup hooks whose
 * bodies are empty, so it only displays the layout.
 */
package com.elvolia.erhayuyin.ui.dialog

import android.content.Context
import com.elvolia.erhayuyin.R
import com.elvolia.erhayuyin.databinding.DialogCpPmContentSelectRoomBinding
import com.lxj.xpopup.core.CenterPopupView

class CpPmContentSelectRoomDialog  constructor(val mContext: Context) : CenterPopupView(mContext) {
    /**
     * Assigned in onCreate, so reading it earlier throws Kotlin's
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: DialogCpPmContentSelectRoomBinding

    override fun onCreate() {
        super.onCreate()
        mViewBinding = DialogCpPmContentSelectRoomBinding.bind(getPopupImplView())
        initView()
        initEvent()
        initData()
    }

    private fun initView() {

    }
    private fun initEvent() {
    }
    private fun initData() {

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cp_pm_content_select_room
    }
}
