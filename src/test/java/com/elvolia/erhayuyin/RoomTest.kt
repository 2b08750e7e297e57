/*
 * Drives the room screen that RoomTestBase opens against the in-memory backend and checks the IM
 * join, token renewal, paging and search in the online list, seat invites and the user card; a
 * second class covers an empty room. The helpers reach into the online dialog: the list adapter's
 * data gives the nicknames, and reflection on SmartRefreshLayout's private fields gives the
 * load-more and refresh listeners and the no-more-data flag. Paging is therefore driven by calling
 * those listeners, not by gestures. Expected names and counts follow from the backend: 25 online
 * users with ids 2 to 26, pages of 10, and users 2 and 3 on seats 2 and 3.
 */
package com.elvolia.erhayuyin

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvolia.erhayuyin.app.ext.LiveDataEvent
import com.elvolia.erhayuyin.data.response.ChatroomOnlinePackageItemResponse
import com.elvolia.erhayuyin.ui.activity.LiveBroadcastRoomJoinGroupCallback
import com.elvolia.erhayuyin.ui.dialog.EeasyMessageDialog
import com.elvolia.erhayuyin.ui.dialog.LiveOnLineListDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.Looper.getMainLooper
import org.robolectric.shadows.ShadowToast

class RoomTest : RoomTestBase() {
    /**
     * The dialog added most recently over the room; last() throws if none is shown.
     */
    private fun onlineDialog() = shown<LiveOnLineListDialog>().last()
    private fun list(dialog: LiveOnLineListDialog) = dialog.findViewById<RecyclerView>(R.id.rvPersonalizationView)
    private fun names(dialog: LiveOnLineListDialog) =
        (list(dialog).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { (it as ChatroomOnlinePackageItemResponse).nickname }

    private fun refreshLayout(dialog: LiveOnLineListDialog) = dialog.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
    /**
     * Reads a private field by name, so a misspelt or renamed field throws NoSuchFieldException.
     */
    private fun field(layout: SmartRefreshLayout, name: String) =
        SmartRefreshLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.get(layout)

    @Test
    fun roomOpensJoinsTheImGroupAndClosesOnTheCloseEvent() {
        waitUntil { activity.mBind.rvAuditoriumView.adapter!!.itemCount == 10 }
        assertEquals(1, activity.mBind.rvPublicView.adapter!!.itemCount)
        assertEquals(1, activity.mBind.rvPublicView.itemDecorationCount)
        // The test expects the IM group join to fail in this environment and show this toast.
        assertEquals(activity.getString(R.string.qty_join_room_fail_please_reload), ShadowToast.getTextOfLatestToast())
        var posted: Boolean? = null
        val close = LiveEventBus.get("sendMessageCloseRoom_constant", Boolean::class.java)
        // observeSticky delivers the last value already posted, so posted becomes true only if the
        // room itself posted the event before this observer was added.
        close.observeSticky(activity) { posted = it }
        assertEquals(true, posted)
        assertFalse(activity.isFinishing)
        // Posting true on the same key is what finishes the screen; the result is polled because
        // delivery may go through the main looper.
        close.post(true)
        waitUntil { activity.isFinishing }
    }

    @Test
    fun onlyTokenErrorsOfTheImJoinAskForANewToken() {
        // Codes 6014, 6206 and 70001 must clear the flag; 6013 must leave it true.
        for (code in listOf(6014, 6206, 70001, 6013)) {
            // Reset before each code so that one code's result cannot carry into the next check.
            LiveDataEvent.updateTookenValueEvnet.value = true
            LiveBroadcastRoomJoinGroupCallback().onError(code, "")
            // Runs work the callback posted to the main thread before the flag is read.
            shadowOf(getMainLooper()).idle()
            assertEquals(code != 6013, LiveDataEvent.updateTookenValueEvnet.value == false)
        }
    }

    @Test
    fun onlineListPagesUntilTheServerHasNoMore() {
        tap(activity.mBind.tvOnlineView)
        // First page: 10 of the 25 users.
        waitUntil { names(onlineDialog()).size == 10 }
        val dialog = onlineDialog()
        val layout = refreshLayout(dialog)
        val loadMore = field(layout, "mLoadMoreListener") as OnLoadMoreListener
        // The second page adds 10 (20 in all) and the third adds the last 5 (25).
        for (size in listOf(20, 25)) {
            loadMore.onLoadMore(layout)
            waitUntil { names(dialog).size == size }
        }
        assertEquals(false, field(layout, "mFooterNoMoreData"))
        // A fourth page comes back empty, which must set the no-more-data footer and leave the
        // list at 25.
        loadMore.onLoadMore(layout)
        waitUntil { field(layout, "mFooterNoMoreData") == true }
        assertEquals(25, names(dialog).size)
        (field(layout, "mRefreshListener") as OnRefreshListener).onRefresh(layout)
        waitUntil { names(dialog).size == 10 }
        assertEquals("用户2", names(dialog)[0])
    }

    @Test
    fun hostInvitesAnOnlineUserToAnEmptySeatAndSearchesByBeautifulId() {
        // Row 3 is seat 4, which is empty; users 2 and 3 sit on seats 2 and 3.
        tap(row(activity.mBind.rvMicView, 3))
        waitUntil { activity.liveOnlineListDialog?.parent != null }
        val dialog = activity.liveOnlineListDialog!!
        assertTrue(dialog.findViewById<android.view.View>(R.id.shapeSearchLayout).isShown)
        // In invite mode the backend leaves out users who are on seats, so user 4 comes first.
        assertEquals("用户4", names(dialog)[0])
        val invite = { row(list(dialog), 0).findViewById<TextView>(R.id.shapeInviteView) }
        tap(invite())
        // The label changes once the user is invited; the second tap must not send another invite,
        // so exactly one userId@micPosition entry is recorded.
        waitUntil { invite().text == "已邀请" }
        tap(invite())
        // Gives the request time to reach the server thread before its list is read.
        Thread.sleep(100)
        assertEquals(listOf("4@4"), server.invites)

        val search = dialog.findViewById<TextView>(R.id.etHallIdTextView)
        // 3 is the search IME action; with an empty box it must not mark the list as having no
        // more data.
        search.onEditorAction(3)
        Thread.sleep(100)
        shadowOf(getMainLooper()).idle()
        assertEquals(false, field(refreshLayout(dialog), "mFooterNoMoreData"))
        search.text = "0012"
        search.onEditorAction(3)
        // Searching 0012 must leave only user 12, whose beautifulId is 80012, and must clear the
        // box afterwards.
        waitUntil { names(dialog) == listOf("用户12") }
        assertEquals("", search.text.toString())

        // After dismissal, tapping another empty seat (row 5, seat 6) must show the same dialog
        // instance again.
        dialog.dismiss()
        tap(row(activity.mBind.rvMicView, 5))
        waitUntil { dialog.parent != null }
        assertEquals(dialog, activity.liveOnlineListDialog)
    }

    @Test
    fun avatarInTheListAndOccupiedSeatShowTheUserCard() {
        // Row 1 is seat 2, held by user 2, whose beautifulId is 8 followed by 0002, giving 80002.
        tap(row(activity.mBind.rvMicView, 1))
        waitUntil { shown<EeasyMessageDialog>().isNotEmpty() }
        val card = shown<EeasyMessageDialog>().last()
        assertEquals("用户2", card.findViewById<TextView>(R.id.tvTitleName).text)
        assertTrue(card.findViewById<TextView>(R.id.tvContent).text.contains("80002"))
        assertEquals("送礼物", card.findViewById<TextView>(R.id.tvSendGiftView).text)
        tap(card.findViewById(R.id.tvEnsureView))
        // Confirming must remove the card from the content view.
        assertTrue(shown<EeasyMessageDialog>().isEmpty())

        tap(activity.mBind.tvOnlineView)
        waitUntil { names(onlineDialog()).size == 10 }
        // Row 2 of the plain online list is user 4 because ids start at 2; the card is opened from
        // the avatar, not from the row.
        tap(row(list(onlineDialog()), 2).findViewById(R.id.imageAvatarInfoView))
        waitUntil { shown<EeasyMessageDialog>().isNotEmpty() }
        assertEquals("用户4", shown<EeasyMessageDialog>().last().findViewById<TextView>(R.id.tvTitleName).text)
    }
}

class EmptyRoomTest : RoomTestBase() {
    /**
     * With no online users, the first page of the online list is empty.
     */
    override fun server() = backend.BackendServer(onlineCount = 0)

    @Test
    fun roomWithNobodyOnlineShowsTheEmptyState() {
        tap(activity.mBind.tvOnlineView)
        // isShown stays false until the empty page holding this tip is visible; a missing view
        // gives null and keeps the loop polling.
        waitUntil { shown<LiveOnLineListDialog>().last().findViewById<TextView>(R.id.state_empty_tip)?.isShown == true }
        val tip = shown<LiveOnLineListDialog>().last().findViewById<TextView>(R.id.state_empty_tip)
        assertEquals(activity.getString(R.string.qty_zanwu_data), tip.text)
    }
}
