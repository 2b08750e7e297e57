/*
 * A bottom list of plain text rows, added in order to the layout root. Tapping a row passes the
 * popup and the row's index to onSelect, which decides what happens next, including whether to
 * dismiss.
 */
package com.elvolia.erhayuyin.ui.dialog

import android.content.Context
import android.widget.TextView
import com.elvolia.erhayuyin.R
import com.elvolia.erhayuyin.databinding.DialogLiveSelectBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

/**
 * 选择弹窗（赠送数量、麦上用户）：一行一项，点击把该项位置交给 onSelect
 */
class LiveSelectPop(
    val mContext: Context,
    private val items: List<String?>,
    private val onSelect: (BasePopupView, Int) -> Unit
) : BottomPopupView(mContext) {

    override fun onCreate() {
        super.onCreate()
        val mViewBinding = DialogLiveSelectBinding.bind(popupImplView)
        // Child view i of the root is item i, which is the order GiftTest relies on when it taps
        // getChildAt.
        items.forEachIndexed { index, item ->
            mViewBinding.root.addView(TextView(context).apply {
                // A null item shows as an empty row but still reports its index.
                text = item
                textSize = 16f
                // The padding values are raw pixels, not dp.
                setPadding(24, 24, 24, 24)
                setOnClickListener { onSelect(this@LiveSelectPop, index) }
            })
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_live_select
}
