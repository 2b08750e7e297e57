/*
 * Opens WebActivity on a fixed URL and reaches the page's JavaScript bridge through Robolectric's
 * shadow of the WebView, then calls the bridge's methods directly, as page script would. The
 * WebView is taken as the first child of the content view. JUnit creates a new instance for each
 * test, so every test gets its own activity.
 */
package com.elvolia.erhayuyin

import android.content.Intent
import android.os.Environment
import android.view.Gravity
import android.webkit.WebView
import com.elvolia.erhayuyin.intereface.AgentWebInterface
import com.elvolia.erhayuyin.ui.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebTest {
    private val activity = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra(WebActivity.URL, "http://localhost/page")).setup().get()
    private val webView = activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView

    /** The object the page reaches as window.android. */
    private val page = shadowOf(webView).getJavascriptInterface("android") as AgentWebInterface

    private fun pictures() = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.toList()

    @Test
    fun pageLoadsAndItsBackActionClosesTheScreen() {
        assertEquals("http://localhost/page", shadowOf(webView).lastLoadedUrl)
        page.haBackAction()
        assertTrue(activity.isFinishing)
        // A second call after the screen is already finishing must not throw.
        page.haBackAction()
    }

    @Test
    fun callAndroidMethodToastsInTheMiddleOnlyWhenAsked() {
        page.callAndroidMethod(1, 2, 3, false)
        // No toast at all may appear when the last argument is false.
        assertNull(ShadowToast.getLatestToast())
        page.callAndroidMethod(1, 2, 3, true)
        assertEquals("a+b+c=6", ShadowToast.getTextOfLatestToast())
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().gravity)
    }

    @Test
    fun savedImageIsDecodedIntoThePicturesFolder() {
        page.haSaveImage("data:image/png;base64,iVBORw0KGgo=")
        val saved = pictures().single()
        // The file must hold exactly the bytes that the base64 part decodes to.
        assertTrue(saved.readBytes().contentEquals(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)))
        assertEquals("图片已保存到 " + saved.path, ShadowToast.getTextOfLatestToast())
        // A payload without the data: prefix must also be decoded and saved, as a second file.
        page.haSaveImage("iVBORw0KGgo=")
        assertEquals(2, pictures().size)
    }

    @Test
    fun missingOrUndecodableImageSavesNothing() {
        // A null payload and one with characters outside base64 must both give the failure toast.
        for (payload in listOf(null, "data:image/png;base64,@@@")) {
            page.haSaveImage(payload)
            assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast())
        }
        // Neither failure may leave a file behind.
        assertTrue(pictures().isEmpty())
    }
}
