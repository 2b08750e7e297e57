/*
 * A reusable centered message popup shows a title, a message and up to three buttons (neutral,
 * negative, positive), each paired with a lambda. initView shows or hides each button by whether
 * its text is empty. initEvent runs the tapped button's lambda and then dismisses the popup.
 * Callers set only the texts and actions they need through the constructor's defaults.
 */
package com.elvolia.erhayuyin.ui.dialog

import android.content.Context
import com.elvolia.erhayuyin.R
import com.elvolia.erhayuyin.databinding.DialogEasyMessageBinding
import com.elvolia.erhayuyin.utils.isEmptyNotNull
import com.elvolia.erhayuyin.utils.isEmptyNull
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.visible

/**
 * With the defaults, only the positive button is shown, because the negative and neutral texts are
 * empty and hide their views.
 */
class EeasyMessageDialog  constructor(
    val mContext: Context,
    var message: String,
    var title: String = "温馨提示",
    var positiveButtonText: String = "确定",
    var positiveAction:()->Unit={},
    var negativeButtonText: String = "",
    var negativeAction:()->Unit={},
    var neutralButtonText: String = "",
    var neutralButtonAction:()->Unit={},
) : CenterPopupView(mContext) {

    private val mViewBinding: DialogEasyMessageBinding by lazy {
        DialogEasyMessageBinding.bind(getPopupImplView())
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initEvent()
        initData()
    }
    private fun initView() {
        mViewBinding.tvTitleName.setText(title.isEmptyNotNull())
        mViewBinding.tvContent.setText(message.isEmptyNotNull())
        // Each button's visibility depends only on its own text; an empty text hides the view even
        // when an action is supplied.
        if(negativeButtonText.isEmptyNull()){
            mViewBinding.tvCancelView.gone()
        }else{
            mViewBinding.tvCancelView.setText(negativeButtonText.isEmptyNotNull())
            mViewBinding.tvCancelView.visible()

        }
        if(neutralButtonText.isEmptyNull()){
            // The neutral button is drawn in the tvSendGiftView view.
            mViewBinding.tvSendGiftView.gone()
        }else{
            mViewBinding.tvSendGiftView.setText(neutralButtonText.isEmptyNotNull())
            mViewBinding.tvSendGiftView.visible()

        }

        if(positiveButtonText.isEmptyNull()){
            mViewBinding.tvEnsureView.gone()
        }else{
            mViewBinding.tvEnsureView.setText(positiveButtonText.isEmptyNotNull())
            mViewBinding.tvEnsureView.visible()
        }

    }

    private fun initEvent() {
        // Each action runs before dismiss(), so it executes while the popup is still showing.
        setOnclickNoRepeat(mViewBinding.tvSendGiftView, mViewBinding.tvCancelView, mViewBinding.tvEnsureView) {
            if (it.equals(mViewBinding.tvSendGiftView)) {
                neutralButtonAction.invoke()
                dismiss()
            }else if(it.equals(mViewBinding.tvCancelView)){
                negativeAction.invoke()
                dismiss()
            }else if(it.equals(mViewBinding.tvEnsureView)){
                positiveAction.invoke()
                dismiss()
            }

        }
    }
    private fun initData() {
    }

    // This layout supplies the view that mViewBinding binds.
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_easy_message
    }



}
