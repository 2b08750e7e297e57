/*
 * Shows a chat room's online users in a bottom popup. From a row, the user can invite someone to a
 * mic position or open that person's profile, and the list pages by pull-to-refresh and load-more.
 * The popup loads no data itself: refresh, load-more, reload, invite, profile taps and searches
 * all go to LiveOnlineListener. The caller then pushes the results back through setDataList or
 * setNextPagerList. The invite flag from setisInviteBoolean drives the adapter, the search box's
 * visibility and every refresh callback. setNextPagerList, and setisInviteBoolean with isLoaded
 * true, use the lateinit binding, so they must run after onCreate.
 */
package com.elvolia.erhayuyin.ui.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.elvolia.erhayuyin.R
import com.elvolia.erhayuyin.data.response.ChatroomOnlinePackageItemResponse
import com.elvolia.erhayuyin.databinding.DialogLiveOnlineListBinding
import com.elvolia.erhayuyin.intereface.LiveOnlineListener
import com.elvolia.erhayuyin.ui.adapter.OnlineListAdapter
import com.elvolia.erhayuyin.utils.isEmptyNull
import com.lxj.xpopup.core.BottomPopupView

import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.textString
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.ext.visibleOrGone
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.loadsir.core.LoadService
import me.hgj.mvvmhelper.loadsir.core.LoadSir

/**
 * 聊天室在线列表Dialog
 */
class LiveOnLineListDialog : BottomPopupView {

    // 列表Adapater
    private val mPersonalizationLiveRoomAdapter: OnlineListAdapter by lazy {
        // Built lazily, so setisInviteBoolean can reach the adapter even before onCreate creates
        // the views.
        OnlineListAdapter(false)
    }

    // 视图实例对象
    private lateinit var mViewBinding: DialogLiveOnlineListBinding

    // 加载状态管理者
    private lateinit var uiStatusManger: LoadService<*>

    var mContext: Context

    /**
     * Holds the last list given to the constructor or setDataList; initView hands it to the
     * adapter when the popup is first built.
     */
    var mList: List<ChatroomOnlinePackageItemResponse>? = mutableListOf()

    // 需要上麦的位置
    var needShangMaiPostion: String? = ""

    // 监听器
    var mLiveOnlineListener: LiveOnlineListener? = null

    // 邀请上麦
    private var isInviteBoolean: Boolean = false

    /**
     * Only stores the arguments, because no views exist yet; popupImplView is inflated and bound
     * later, in onCreate.
     */
    constructor(mContext: Context,
                mList: List<ChatroomOnlinePackageItemResponse>?,
                mLiveOnlineListener: LiveOnlineListener?,
                needShangMaiPostion: String?) : super(mContext) {
        this.mContext = mContext
        this.mList = mList
        this.mLiveOnlineListener = mLiveOnlineListener
        this.needShangMaiPostion = needShangMaiPostion
    }

    // 初始化
    override fun onCreate() {
        super.onCreate()
        mViewBinding = DialogLiveOnlineListBinding.bind(popupImplView)
        // 初始化状态管理者
        uiStatusManger = LoadSir.getDefault().register(mViewBinding.smartRefreshLayout) {
            // 回调出去->
            mLiveOnlineListener?.liveOnlineListenerRefreshListener(this,
                true,
                isInviteBoolean)
        }
        // The LoadSir reload callback registered above asks the listener for the first page again,
        // using the current invite flag. The search box is then shown or hidden here, so a flag
        // set before creation still takes effect.
        initView()
        initEvent()
        // 是否开启邀请上麦
        if (isInviteBoolean) {
            // 显示搜索框
            mViewBinding.shapeSearchLayout.visible()
        } else {
            // 隐藏搜索框
            mViewBinding.shapeSearchLayout.gone()
        }
    }

    // 初始化相关视图
    private fun initView() {
        mViewBinding.rvPersonalizationView.vertical()
        mViewBinding.rvPersonalizationView.adapter = mPersonalizationLiveRoomAdapter
        mPersonalizationLiveRoomAdapter.addChildClickViewIds(
            R.id.shapeInviteView,
            R.id.imageAvatarInfoView
        )
        mPersonalizationLiveRoomAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (position == RecyclerView.NO_POSITION) {
                return@setOnItemChildClickListener
            }
            val mBean = adapter.getItem(position) as ChatroomOnlinePackageItemResponse?
            when (view.id) {
                R.id.shapeInviteView -> {// 邀请上麦
                    if (null != mBean) {
                        // A row already marked selected ignores invite taps, so the same user is
                        // not invited twice; a null item still goes to the listener as null.
                        if (mBean.isSelect) {
                            return@setOnItemChildClickListener
                        }
                    }
                    // Passes the adapter, the position and the current mic position so the caller
                    // can update that row after the invite.
                    mLiveOnlineListener?.clickInviteListenerListener(this,
                        adapter,
                        position,
                        mBean,
                        needShangMaiPostion)
                }
                R.id.imageAvatarInfoView -> {
                    // 点击查看用户信息
                    mLiveOnlineListener?.clickLookUserResource(this,mBean?.userId)
                }
            }
        }
        mPersonalizationLiveRoomAdapter.setList(mList)
    }

    /**
     * 更新数据
     */
    fun setDataList(mList: List<ChatroomOnlinePackageItemResponse>?, needShangMaiPostion: String?) {
        // Replaces the rows and the mic position used by later invite taps; it leaves the refresh
        // state and the load status unchanged.
        this.mList = mList
        this.needShangMaiPostion = needShangMaiPostion
        mPersonalizationLiveRoomAdapter.setList(mList)
    }

    // 设置下一页数据集合
    fun setNextPagerList(isRefresh: Boolean,
                         mList: MutableList<ChatroomOnlinePackageItemResponse>?,
                         isInviteNotLoadNor: Boolean = false) {
        if (isRefresh) {
            // A refresh replaces every row and ends the pull animation, then shows either the
            // empty state or the content.
            mPersonalizationLiveRoomAdapter.setNewInstance(mList)
            mViewBinding.smartRefreshLayout.finishRefresh()
            if (mList.isNullOrEmpty()) {
                uiStatusManger.run {
                    // The empty callback class comes from the default LoadSir setup; the transport
                    // fills in the tip text and hides the tip if that string is empty.
                    val emptyCallback = LoadSir.getDefault().emptyCallBack::class.java
                    setCallBack(emptyCallback) { context, view ->
                        view.findViewById<TextView>(R.id.state_empty_tip)?.let {
                            it.text = getStringExt(R.string.qty_zanwu_data)
                            it.visibleOrGone(it.textString()
                                .isNotEmpty())
                        }
                    }
                    showCallback(emptyCallback)
                }
            } else {
                uiStatusManger.showSuccess()
            }
        } else {
            // A load-more page is appended; a null page adds nothing.
            mList?.let {
                mPersonalizationLiveRoomAdapter.addData(it)
            }
        }
        // 判断是否还需要>>
        if (isInviteNotLoadNor) {
            mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            if (mList.isNullOrEmpty()) {
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mViewBinding.smartRefreshLayout.finishLoadMore()
                mViewBinding.smartRefreshLayout.setNoMoreData(false)
            }
        }
    }

    // 初始化监听器
    private fun initEvent() {
        // 下拉刷新、加载更多
        mViewBinding.smartRefreshLayout.refresh {
            // Pull-to-refresh requests the first page with isRefresh true; load-more sends false
            // so the result gets appended.
            mLiveOnlineListener?.liveOnlineListenerRefreshListener(this,
                true,
                isInviteBoolean)
        }.loadMore {
            mLiveOnlineListener?.liveOnlineListenerRefreshListener(this,
                false,
                isInviteBoolean)
        }
        // 搜索邀请
        mViewBinding.etHallIdTextView.imeOptions = EditorInfo.IME_ACTION_SEARCH
        mViewBinding.etHallIdTextView.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Matches the imeOptions set above, so only the keyboard's search key triggers a
                // search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mViewBinding.etHallIdTextView.textString()?.let {
                        // A blank query is ignored and the text is kept.
                        if (it.isEmptyNull()) {
                            return@let
                        } else {
                            // 搜索邀请
                            mLiveOnlineListener?.liveinviteSearchListener(this@LiveOnLineListDialog,
                                it)
                            // 清空数据
                            mViewBinding.etHallIdTextView.setText("")
                        }
                    }
                    // The search action is consumed even when the query is blank, so the keyboard
                    // does not run its default handling.
                    return true
                }
                // Other editor actions return false and keep their default behaviour.
                return false
            }
        })
    }

    /**
     * 是否开启邀请功能
     */
    fun setisInviteBoolean(isInviteBoolean: Boolean, isLoaded: Boolean) {
        // The flag is always stored. The search box changes only when isLoaded says the views
        // exist; otherwise onCreate applies the flag later.
        this.isInviteBoolean = isInviteBoolean
        // 当前开启还是关闭
        mPersonalizationLiveRoomAdapter.setisInviteBoolean(isInviteBoolean)
        // 是否加载完毕
        if (isLoaded) {
            if (isInviteBoolean) {
                // 显示搜索框
                mViewBinding.shapeSearchLayout.visible()
            } else {
                // 隐藏搜索框
                mViewBinding.shapeSearchLayout.gone()
            }
        }
        // 更新
        mPersonalizationLiveRoomAdapter.notifyDataSetChanged()
    }

    // 需要显示的xml
    override fun getImplLayoutId() = R.layout.dialog_live_online_list
}
