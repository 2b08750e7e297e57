/*
 * Runs as a Robolectric test that starts the backend on loopback, points NetUrl.baseUrl at it,
 * opens the room screen and renders that screen to a PNG. The main looper is idled a fixed number
 * of times instead of until a condition holds, which gives network answers time to land. Native
 * graphics mode makes drawing produce real pixels.
 */
package com.elvolia.erhayuyin

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import backend.BackendServer
import com.elvolia.erhayuyin.app.network.NetUrl
import com.elvolia.erhayuyin.ui.activity.LiveBroadcastRoomActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app the way its host does: the backend stand-in on loopback, then the room screen
 * with a chatroom id (-DchatroomId=..., default 1001), and saves a PNG of the screen to
 * target/room-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomScreenStart {
    @Test
    fun start() {
        val server = BackendServer().start()
        NetUrl.baseUrl = server.baseUrl
        val intent = Intent().putExtra(LiveBroadcastRoomActivity.CHATROOM_ID, System.getProperty("chatroomId", "1001"))
        val activity = Robolectric.buildActivity(LiveBroadcastRoomActivity::class.java, intent).setup().get()
        // 300 rounds of a 10 ms sleep and an idle give about three seconds for answers to arrive.
        repeat(300) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val screen = activity.window.decorView
        // The decor view is measured and laid out at exactly 1080 by 1920 so that it draws at the
        // bitmap's size.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must already exist
        // for the stream to open.
        File("target/room-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.stop()
    }
}
