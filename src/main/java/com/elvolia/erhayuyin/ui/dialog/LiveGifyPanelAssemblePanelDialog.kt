/*
 * A bottom sheet for sending gifts. It has a shop tab and a backpack tab, both shown in one
 * four-column GiftPanelAdapter grid. The count, the recipients and the backpack contents come back
 * from the listener through setSelectNumber, setSelectMaixuSelect and
 * setDateItemBeibaoByEntityyList. sendGift then packs the selected row, the tab, the count and the
 * recipients into one listener call. The setters touch views bound in onCreate, so they must only
 * be called after the popup has been created.
 */
package com.elvolia.erhayuyin.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.elvolia.erhayuyin.R
import com.elvolia.erhayuyin.data.response.ChatroomMicInfoResponse
import com.elvolia.erhayuyin.data.response.GiftPanelResponse
import com.elvolia.erhayuyin.databinding.DialogLiveGiftPanelBinding
import com.elvolia.erhayuyin.intereface.LiveGifePanelAssemblePanelListener
import com.elvolia.erhayuyin.ui.adapter.GiftPanelAdapter
import com.elvolia.erhayuyin.utils.isEmptyNotNull
import com.elvolia.erhayuyin.utils.toastShowBootom
import com.lxj.xpopup.core.BottomPopupView
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat

/**
 * 礼物面板：礼物和背包两页，选数量、选收礼人、充值、赠送、背包一键赠送，都交给监听器处理
 */
class LiveGifyPanelAssemblePanelDialog(
    val mContext: Context,
    private val mListener: LiveGifePanelAssemblePanelListener?,
    private val giftList: MutableList<GiftPanelResponse>?,
    private val mMaiUserList: List<ChatroomMicInfoResponse>,
    private val dsUId: String,
    private val dsUName: String?
) : BottomPopupView(mContext) {
    /**
     * Assigned in onCreate. setSelectNumber and setSelectMaixuSelect read it, so calling them
     * earlier throws.
     */
    private lateinit var mViewBinding: DialogLiveGiftPanelBinding
    private val mGiftAdapter = GiftPanelAdapter()

    // 当前是否背包页
    private var isBeibao = false
    /**
     * Kept as text and converted with toInt when sending, so it must hold digits, as the offered
     * choices from 1 to 188 do.
     */
    private var selectNumber = "1"

    // 收礼人，默认打开面板时的用户
    private var selectUserId = arrayListOf(dsUId.toIntOrNull() ?: 0)
    /**
     * Changed only by setSelectMaixuSelect and passed to the listener unchanged with each send.
     */
    private var fullMic = false

    override fun onCreate() {
        super.onCreate()
        mViewBinding = DialogLiveGiftPanelBinding.bind(popupImplView)
        mViewBinding.rvGiftView.layoutManager = GridLayoutManager(context, 4)
        mViewBinding.rvGiftView.adapter = mGiftAdapter
        // The panel opens on the shop tab, with isBeibao false.
        mGiftAdapter.setList(giftList)
        // Setting selectPosition redraws the grid, which moves the highlight to the tapped row.
        mGiftAdapter.setOnItemClickListener { _, _, position -> mGiftAdapter.selectPosition = position }
        mViewBinding.tvSelectUserView.text = dsUName
        mViewBinding.run {
            setOnclickNoRepeat(tvGiftTab, tvBagTab, tvNumberView, tvSelectUserView, tvChongzhiView, tvSendView, tvGiveAllView) {
                when (it) {
                    tvGiftTab -> showTab(false, giftList)
                    tvBagTab -> showTab(true, null)
                    // These strings are the count choices. The listener is expected to report the
                    // chosen one back through setSelectNumber, which turns "10" into the label
                    // "x10".
                    tvNumberView -> mListener?.pleaseSelectYouNumberListener(this@LiveGifyPanelAssemblePanelDialog, listOf("1", "10", "66", "99", "188"), it)
                    // The seat list is copied, so the listener cannot change this dialog's own
                    // list.
                    tvSelectUserView -> mListener?.maiWeiPeopleSelectListener(it, this@LiveGifyPanelAssemblePanelDialog, ArrayList(mMaiUserList))
                    tvChongzhiView -> mListener?.goToChongzhiRec(this@LiveGifyPanelAssemblePanelDialog)
                    // The current recipient's id and name go along, with a null name sent as "".
                    tvGiveAllView -> mListener?.bbGiftyjZsListener(this@LiveGifyPanelAssemblePanelDialog, dsUId, dsUName.isEmptyNotNull())
                    tvSendView -> sendGift()
                }
            }
        }
    }

    /**
     * The selection is cleared so that a position from the old list is not applied to the new one.
     * The backpack tab opens empty, with a null list, until the listener's reload delivers its
     * items.
     */
    private fun showTab(isBeibao: Boolean, list: MutableList<GiftPanelResponse>?) {
        this.isBeibao = isBeibao
        mGiftAdapter.selectPosition = -1
        mGiftAdapter.setList(list)
        if (isBeibao) reloadBgData()
    }

    private fun sendGift() {
        val position = mGiftAdapter.selectPosition
        // With no selection the position is -1, so getOrNull gives null and the toast below shows
        // instead of a send.
        val gift = mGiftAdapter.data.getOrNull(position)
        if (gift == null) {
            toastShowBootom("请选择礼物")
            return
        }
        // The adapter and position are passed along with the gift, so the listener can update that
        // row after the backend answers.
        mListener?.zengsongLiwuNeedDiaojiekou(
            this, 1, if (isBeibao) "BACKPACK" else "GIFT", selectUserId, if (isBeibao) "背包" else "礼物",
            gift.giftId.isEmptyNotNull(), fullMic, selectNumber.toInt(), gift, mGiftAdapter, position
        )
    }

    /**
     * 重新加载背包
     */
    fun reloadBgData() {
        // The listener is expected to fetch the backpack and hand it back through
        // setDateItemBeibaoByEntityyList.
        mListener?.isClickBbListener(this)
    }

    fun setDateItemBeibaoByEntityyList(packlist: MutableList<GiftPanelResponse>?) {
        // A backpack list that arrives after the user has switched back to the shop tab is
        // ignored.
        if (isBeibao) mGiftAdapter.setList(packlist)
    }

    fun setSelectNumber(selectNumber: String?) {
        // A null count falls back to "1".
        this.selectNumber = selectNumber ?: "1"
        mViewBinding.tvNumberView.text = "x" + this.selectNumber
    }

    /**
     * mSelectPostionList holds the seat labels to display, and mSelectPositionList holds the
     * recipient ids sent with a gift.
     */
    fun setSelectMaixuSelect(mSelectPostionList: ArrayList<String>?, mSelectPositionList: ArrayList<Int>?, isAllSelect: Boolean, realQuanmian: Boolean) {
        // A null list leaves no recipients, rather than falling back to the default user.
        selectUserId = mSelectPositionList ?: arrayListOf()
        fullMic = realQuanmian
        // Labels ["1","3"] become "1号麦, 3号麦". When isAllSelect is false and the labels are null,
        // the text is cleared.
        mViewBinding.tvSelectUserView.text = if (isAllSelect) "全麦" else mSelectPostionList?.joinToString { it + "号麦" }
    }

    override fun getImplLayoutId() = R.layout.dialog_live_gift_panel
}
