/*
 * Runs one chat room screen on ViewModel LiveData observed with this activity's lifecycle, so
 * results stop arriving once the activity is destroyed. onCreate binds the layout, takes the room
 * id, wires the three lists and their clicks, joins the IM group of that id, and then asks for
 * room info, seats and online users. Gifting passes back and forth with the gift panel:
 * toZengsongGift opens it, the panel calls the listener overrides below, and sending goes through
 * toSendGift, either at once or after a name is entered. chatRoomId, isHost and the panel field
 * are shared by these paths.
 */
package com.elvolia.erhayuyin.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elvolia.erhayuyin.app.network.NetUrl
import com.elvolia.erhayuyin.app.util.XpopDialogUtils
import com.elvolia.erhayuyin.data.response.ChatroomMicInfoResponse
import com.elvolia.erhayuyin.data.response.GiftPanelResponse
import com.elvolia.erhayuyin.data.response.PublicScarnContentBeanEntity
import com.elvolia.erhayuyin.databinding.ActivityLiveBroadcastRoomBinding
import com.elvolia.erhayuyin.intereface.LiveGifePanelAssemblePanelListener
import com.elvolia.erhayuyin.ui.dialog.CpPmContentDialog
import com.elvolia.erhayuyin.ui.dialog.EeasyMessageDialog
import com.elvolia.erhayuyin.ui.dialog.InputGMInfoNameDialog
import com.elvolia.erhayuyin.ui.dialog.LiveGifyPanelAssemblePanelDialog
import com.elvolia.erhayuyin.ui.dialog.LiveOnLineListDialog
import com.elvolia.erhayuyin.ui.dialog.LiveSelectPop
import com.elvolia.erhayuyin.ui.viewmodel.LiveBroadcastRoomViewModel
import com.elvolia.erhayuyin.utils.isEmptyNotNull
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.tencent.imsdk.v2.V2TIMManager
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.textString
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.util.decoration.DefaultDecoration

/**
 * 直播间：麦位、在线观众、公屏，送礼和 CP 拍卖入口。启动时 intent 带上房间 id（CHATROOM_ID）
 */
class LiveBroadcastRoomActivity : AppCompatActivity(), LiveGifePanelAssemblePanelListener {
    /**
     * Public so that LiveBroadcastRoomCpPmListener can issue requests through it; it is set first
     * in onCreate, before any view or callback can use it.
     */
    lateinit var mViewModel: LiveBroadcastRoomViewModel
    lateinit var mBind: ActivityLiveBroadcastRoomBinding

    // 邀请上麦的在线列表，创建一次后复用
    var liveOnlineListDialog: LiveOnLineListDialog? = null

    // 当前打开的礼物面板
    var showLiveGifyPanelAssemblePanelDialog: LiveGifyPanelAssemblePanelDialog? = null

    /**
     * Set once in onCreate from the CHATROOM_ID extra; every room request and the IM group join
     * use it.
     */
    private var chatRoomId = ""
    /**
     * Stays false until room info arrives, so a click on an empty seat before then does nothing.
     */
    private var isHost = false

    // 下一个播放礼物特效的播放器
    private var playerIndex = 0
    private val mMicAdapter = CarDFleetRoomMicAdapterProvider()
    private val mAuditoriumAdapter = ChatroomListTopAuditoriumAdapterProvider()
    private val mPublicAdapter = PublicScarnPushMessageAdapterProvider()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(LiveBroadcastRoomViewModel::class.java)
        mBind = ActivityLiveBroadcastRoomBinding.inflate(layoutInflater)
        setContentView(mBind.root)
        chatRoomId = intent.getStringExtra(CHATROOM_ID).isEmptyNotNull()
        initView()
        // The IM group id is the room id itself, and an empty string is sent as the join message.
        V2TIMManager.getInstance().joinGroup(chatRoomId, "", LiveBroadcastRoomJoinGroupCallback())
        // Any value posted under this key closes the screen; the observer is tied to this
        // lifecycle and ignores the value.
        LiveEventBus.get("sendMessageCloseRoom_constant", Boolean::class.java).observe(this) { finish() }
        initData()
    }

    private fun initView() {
        mBind.rvMicView.layoutManager = GridLayoutManager(this, 4)
        mBind.rvMicView.adapter = mMicAdapter
        mBind.rvAuditoriumView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBind.rvAuditoriumView.adapter = mAuditoriumAdapter
        mBind.rvPublicView.vertical().adapter = mPublicAdapter
        mBind.rvPublicView.addItemDecoration(DefaultDecoration().apply(LiveBroadcastRoomDividerConfig))
        // Hands the seat at the clicked position to clickMic.
        mMicAdapter.setOnItemClickListener { _, _, position -> clickMic(mMicAdapter.getItem(position)) }
        mAuditoriumAdapter.setOnItemClickListener { _, _, _ -> showOnlineList() }
        setOnclickNoRepeat(mBind.tvOnlineView, mBind.tvCpPmView) {
            if (it == mBind.tvOnlineView) {
                showOnlineList()
            } else {
                // The room name is read from the title view, so it is empty until room info has
                // arrived.
                CpPmContentDialog(this, LiveBroadcastRoomCpPmListener(this), chatRoomId, mBind.tvRoomName.textString()).show()
            }
        }
    }

    private fun initData() {
        mViewModel.roomInfo(chatRoomId).observe(this) {
            mBind.tvRoomName.text = it.chatroomName
            isHost = it.isHost
            // Each emission of room info appends the notice as another entry on the public screen.
            mPublicAdapter.addData(PublicScarnContentBeanEntity("notice", it.notice))
        }
        mViewModel.micList(chatRoomId).observe(this) { mMicAdapter.setList(it) }
        // No observer is added when onlineList returns null, and a page with null content is
        // passed on to setList as null.
        mViewModel.onlineList(true, chatRoomId, false)?.observe(this) {
            mAuditoriumAdapter.setList(it?.onlineUserList?.content)
        }
    }

    /**
     * 有人的麦位查看资料；房主点空麦位邀请在线用户上麦
     */
    private fun clickMic(item: ChatroomMicInfoResponse) {
        // A seat with a userId is taken and opens that user's card; for a non-host, a click on an
        // empty seat does nothing.
        if (item.userId != null) {
            checkUserResource(item.userId.toString())
        } else if (isHost) {
            // Each click starts a fresh request and observer, and the handler receives the clicked
            // seat's micPosition along with the room id.
            mViewModel.onlineList(true, chatRoomId, true)
                ?.observe(this) { it?.let(MaiweiOnlineListResponseHandler(null, this, item.micPosition, chatRoomId)) }
        }
    }

    private fun showOnlineList() {
        val listener = LiveBroadcastRoomOnlineListener(this, chatRoomId)
        // Built with no list and an empty position, and dismissed by XpopDialogUtils when this
        // activity is destroyed; it is shown first, and then the listener's refresh is called with
        // it.
        val dialog = XpopDialogUtils.liveOnlineListDialog(this, lifecycle, null, listener, "")
        dialog.show()
        listener.liveOnlineListenerRefreshListener(dialog, true, false)
    }

    /**
     * 用户资料卡，可以给该用户送礼物
     */
    fun checkUserResource(disUserId: String?) {
        mViewModel.userInfo(disUserId).observe(this) {
            // Only userId and nickname are copied, so micPosition stays 0 in the item handed to
            // the gift action.
            val item = ChatroomMicInfoResponse(userId = it.userId, nickname = it.nickname)
            EeasyMessageDialog(
                this, "ID：${it.beautifulId}\n等级：${it.level}", it.nickname.isEmptyNotNull(), "关闭", PeopleResourceNoopAction,
                neutralButtonText = "送礼物", neutralButtonAction = PeopleResourceZengsongAction(item, this)
            ).show()
        }
    }

    /**
     * 打开礼物面板，默认送给 dsUId
     */
    fun toZengsongGift(giftType: Int, dsUId: String, dsUName: String?, mBasePopupView: BasePopupView?) {
        // Dismisses the popup passed in, such as the user card, before opening the panel with the
        // current seat list; the stored panel is replaced each time.
        mViewModel.giftList().observe(this) {
            mBasePopupView?.dismiss()
            showLiveGifyPanelAssemblePanelDialog = LiveGifyPanelAssemblePanelDialog(this, this, it, mMicAdapter.data, dsUId, dsUName)
            showLiveGifyPanelAssemblePanelDialog?.show()
        }
    }

    /**
     * 送出礼物，成功后下载礼物特效并在下一个播放器上播放
     */
    fun toSendGift(
        mBasePopupView: BasePopupView?, combo: Int, giftSourceEnum: String?, selectUserId: ArrayList<Int>?, tag: String?, giftId: String?,
        fullMic: Boolean, count: Int, giftPanelResponse: GiftPanelResponse?, adapter: BaseQuickAdapter<*, *>?, position: Int,
        mGmName: String?, isLuckGiftType: Boolean
    ) {
        // The amount sent is count times combo, e.g. 10 gifts at combo 3 send 30.
        mViewModel.sendGift(chatRoomId, giftId, count * combo, selectUserId, giftSourceEnum, fullMic, mGmName).observe(this) {
            val isBeibao = giftSourceEnum == "BACKPACK"
            // A backpack send reloads the open panel's backpack data.
            if (isBeibao) showLiveGifyPanelAssemblePanelDialog?.reloadBgData()
            val progress = if (isBeibao) ResourceDownloadProgressIgnoreTwo else ResourceDownloadProgressIgnoreOne
            // playerIndex++ % 10 cycles through players 0 to 9, so the eleventh gift reuses player
            // 0; the effect URL comes from the send result.
            mViewModel.download(it.effectUrl.isEmptyNotNull(), progress).observe(this, GiftPlayerStarter(playerIndex++ % 10, this))
        }
    }

    override fun zengsongLiwuNeedDiaojiekou(
        mBasePopupView: BasePopupView, combo: Int, giftSourceEnum: String, selectUserId: ArrayList<Int>, tag: String, giftId: String,
        fullMic: Boolean, count: Int, mGiftPanelResponse: GiftPanelResponse, adapter: BaseQuickAdapter<*, *>?, position: Int,
        isLuckGiftType: Boolean
    ) {
        // Gifts with needName open the name dialog, which receives every argument through
        // GiftSendAgreeListener; all other gifts are sent at once with no name.
        if (mGiftPanelResponse.needName) {
            InputGMInfoNameDialog(
                this, GiftSendAgreeListener(
                    isLuckGiftType, this, mBasePopupView, combo, giftSourceEnum, selectUserId, tag, giftId, fullMic, count,
                    mGiftPanelResponse, adapter, position
                )
            ).show()
        } else {
            toSendGift(mBasePopupView, combo, giftSourceEnum, selectUserId, tag, giftId, fullMic, count, mGiftPanelResponse, adapter, position, null, isLuckGiftType)
        }
    }

    override fun pleaseSelectYouNumberListener(mBasePopupView: BasePopupView, needSelectNumberList: List<String>, mView: View) {
        // The chosen string, not its index, is passed back for the panel held in mBasePopupView.
        LiveSelectPop(this, needSelectNumberList) { pop, index ->
            SelectNumberAttachListener(mBasePopupView).showLiveSelectNumberListener(pop, needSelectNumberList[index])
        }.show()
    }

    override fun goToChongzhiRec(mBasePopupView: BasePopupView) {
        // NetUrl.baseUrl must end in "/" for the recharge path to join correctly.
        startActivity(Intent(this, WebActivity::class.java).putExtra(WebActivity.URL, NetUrl.baseUrl + "recharge"))
    }

    /**
     * 第一项为全麦，其余为麦上的用户
     */
    override fun maiWeiPeopleSelectListener(shapeLineSelectSongliYonghuLayout: View, mBasePopupView: BasePopupView, mMaiUserList: ArrayList<ChatroomMicInfoResponse>) {
        val users = mMaiUserList.filter { it.userId != null }
        // Empty seats are dropped first, so index 0 picks every occupied seat and index i picks
        // users[i - 1]; with three occupied seats, index 2 picks the second one. The two trailing
        // flags are true only for 全麦.
        LiveSelectPop(this, listOf("全麦") + users.map { it.nickname }) { pop, index ->
            val chosen = if (index == 0) users else listOf(users[index - 1])
            MicSelectAttachListener(mBasePopupView).selectPostionForGetDisGiftListener(
                pop, ArrayList(chosen.map { it.micPosition.toString() }), ArrayList(chosen.mapNotNull { it.userId }), index == 0, index == 0
            )
            pop.dismiss()
        }.show()
    }

    override fun bbGiftyjZsListener(mBasePopupView: LiveGifyPanelAssemblePanelDialog, dsUId: String, dsUName: String) {
        // The preview result goes to ClearBackpackResponseHandler together with the receiver's
        // name and id and the panel.
        mViewModel.clearBackpackPreview(dsUId).observe(this, ClearBackpackResponseHandler(this, dsUName, dsUId, mBasePopupView, null))
    }

    override fun isClickBbListener(mBasePopupView: BasePopupView) {
        mViewModel.backpack().observe(this, PackGroupingResponseHandler(this))
    }

    companion object {
        const val CHATROOM_ID = "chatroomId"
    }
}
