/*
 * Asks for a naming text and leaves both confirming and cancelling to the listener. The listener
 * receives the popup itself, so the dialog stays open until the listener dismisses it, for example
 * after rejecting an empty name.
 */
package com.elvolia.erhayuyin.ui.dialog

import android.content.Context
import com.elvolia.erhayuyin.R
import com.elvolia.erhayuyin.databinding.DialogInputNameBinding
import com.elvolia.erhayuyin.intereface.AgreeOrUnAgreeListener
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.textString

/**
 * 冠名输入框；确定和取消都交给监听器，由它决定何时关闭
 */
class InputGMInfoNameDialog(
    val mContext: Context,
    private val mAgreeOrUnAgreeListener: AgreeOrUnAgreeListener
) : CenterPopupView(mContext) {

    override fun onCreate() {
        super.onCreate()
        val mViewBinding = DialogInputNameBinding.bind(popupImplView)
        // Both buttons share one handler; the clicked view decides which listener method runs.
        setOnclickNoRepeat(mViewBinding.tvCancelView, mViewBinding.tvEnsureView) {
            if (it == mViewBinding.tvEnsureView) {
                // The typed text is passed as is, including an empty string, together with this
                // popup so the listener can close it.
                mAgreeOrUnAgreeListener.agreeListener(mViewBinding.etNameView.textString(), this)
            } else {
                mAgreeOrUnAgreeListener.unAgreeListener(this)
            }
        }
    }

    /**
     * This layout must contain tvCancelView, tvEnsureView and etNameView, because onCreate binds
     * it through DialogInputNameBinding.
     */
    override fun getImplLayoutId() = R.layout.dialog_input_name
}
