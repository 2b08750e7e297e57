/*
 * Gives each test a fresh backend on loopback and the room screen opened for chatroom 1001, plus
 * helpers that drive Robolectric's paused main looper while HTTP answers arrive on other threads.
 * startRoom points NetUrl.baseUrl at the server before it builds the activity, then waits for the
 * eight seats and the room name to load. After that, tests call waitUntil, tap, row and shown in
 * any order.
 */
package com.elvolia.erhayuyin

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.elvolia.erhayuyin.app.network.NetUrl
import com.elvolia.erhayuyin.ui.activity.LiveBroadcastRoomActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The room screen started as its host starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class RoomTestBase {
    lateinit var server: BackendServer
    lateinit var activity: LiveBroadcastRoomActivity

    /**
     * Subclasses override this to start a backend with different data, as EmptyRoomTest does.
     */
    open fun server() = BackendServer()

    @Before
    fun startRoom() {
        server = server().start()
        NetUrl.baseUrl = server.baseUrl
        val intent = Intent().putExtra(LiveBroadcastRoomActivity.CHATROOM_ID, "1001")
        activity = Robolectric.buildActivity(LiveBroadcastRoomActivity::class.java, intent).setup().get()
        // Eight rows match the backend's eight seats; a non-empty name means the answer from
        // room/info has been applied.
        waitUntil { activity.mBind.rvMicView.adapter!!.itemCount == 8 && activity.mBind.tvRoomName.text.isNotEmpty() }
    }

    @After
    fun stopServer() = server.stop()

    fun waitUntil(check: () -> Boolean) {
        // Up to 500 rounds of idling and a 10 ms sleep, about five seconds, before the test fails.
        repeat(500) {
            shadowOf(getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /** A tap as a user makes it, after the interval in which a repeat tap is ignored. */
    fun tap(view: View) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        // performClick returns true only when a click listener is set, so a view with no listener
        // fails here.
        assertTrue(view.performClick())
        shadowOf(getMainLooper()).idle()
    }

    fun row(list: RecyclerView, position: Int): View {
        shadowOf(getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The popups shown over the room, last one on top. */
    inline fun <reified T> shown(): List<T> =
        activity.findViewById<ViewGroup>(android.R.id.content).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }.filterIsInstance<T>()
}
