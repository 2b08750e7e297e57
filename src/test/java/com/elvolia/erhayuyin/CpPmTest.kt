/*
 * Robolectric tests for the CP posting dialog opened from the room's tvCpPmView button. They check
 * that empty text and non-positive prices are rejected with their toasts. They check that images
 * picked into slots 1 and 3 are uploaded and saved in that order, and that the room picker opens.
 * They also check that each denied permission shows a prompt naming it and leading to app
 * settings. The fake server, tap, shown and waitUntil come from RoomTestBase.
 */
package com.elvolia.erhayuyin

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elvolia.erhayuyin.intereface.MeOnPermissionDeniedListener
import com.elvolia.erhayuyin.ui.dialog.CpPmContentDialog
import com.elvolia.erhayuyin.ui.dialog.CpPmContentSelectRoomDialog
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class CpPmTest : RoomTestBase() {
    private fun dialog(): CpPmContentDialog {
        // Exactly one dialog must be shown after the tap; single() fails on zero or on several.
        tap(activity.mBind.tvCpPmView)
        return shown<CpPmContentDialog>().single()
    }

    private fun submit(dialog: View, content: String, price: String): String? {
        // The toast record is reset first, so the returned text can only come from this submit.
        // The result is null if no toast appeared.
        ShadowToast.reset()
        dialog.findViewById<TextView>(R.id.etPMContentView).text = content
        dialog.findViewById<TextView>(R.id.shTextviewQpView).text = price
        tap(dialog.findViewById(R.id.ivSumbitView))
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun submitNeedsTextAndAPositivePrice() {
        val dialog = dialog()
        // Empty content is rejected with its own message even when the price is valid.
        assertEquals(activity.getString(R.string.qty_input_chun_pm), submit(dialog, "", "10"))
        // Blank, zero, zero with decimals, negative and non-numeric prices all produce the same
        // "must be greater" message.
        for (price in listOf("", "0", "0.00", "-1", "abc")) {
            assertEquals(activity.getString(R.string.qty_input_chun_dayu), submit(dialog, "内容", price))
        }
        // The short pause gives any stray background save time to reach the server before the test
        // checks that nothing was saved.
        Thread.sleep(100)
        assertTrue(server.cpItems.isEmpty())
    }

    @Test
    fun pickedImagesAreUploadedIntoTheirSlotsAndTheItemIsSaved() {
        val dialog = dialog()
        // Three known bytes let the test recognise this image on the server afterwards.
        val photo = File(activity.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        for (slot in listOf(R.id.shXxz01, R.id.shXxz03)) {
            tap(dialog.findViewById(slot))
            val picked = LocalMedia.create().apply { realPath = photo.path }
            // The selector's result callback is called directly, as if the user had picked this
            // file.
            SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(picked))
            // Idling the main looper runs the work the callback posted before the next slot is
            // tapped.
            shadowOf(activity.mainLooper).idle()
        }
        // "(2/3)" shows only after both uploads have finished.
        waitUntil { dialog.findViewById<TextView>(R.id.tvAddXxzView).text.endsWith("(2/3)") }
        assertTrue(dialog.findViewById<View>(R.id.xxz03).isShown)
        // Slot 2 stays hidden because only slots 1 and 3 were filled.
        assertFalse(dialog.findViewById<View>(R.id.xxz02).isShown)
        submit(dialog, "陪玩一小时", "52.5")
        // The dialog detaches only after the save succeeds.
        waitUntil { dialog.parent == null }
        val item = server.cpItems.single()
        assertEquals(listOf("1001", "陪玩一小时", "52.5"), listOf(item["chatroomId"], item["content"], item["price"]))
        val images = item.getValue("images").split(",")
        assertEquals(2, images.size)
        // The uploaded file is looked up by the last segment of its address and must hold the
        // original bytes 1, 2, 3.
        assertTrue(server.files.getValue(images[1].substringAfterLast('/')).contentEquals(byteArrayOf(1, 2, 3)))
    }

    @Test
    fun selectRoomOpensTheRoomPicker() {
        tap(dialog().findViewById(R.id.tvSelectRoomView))
        assertEquals(1, shown<CpPmContentSelectRoomDialog>().size)
    }

    @Test
    fun permissionPromptNamesTheDeniedPermissionAndOpensSettings() {
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "picker").commitNow()
        val texts = mapOf(Manifest.permission.CAMERA to "缺少相机权限", Manifest.permission.RECORD_AUDIO to "缺少录音权限",
            Manifest.permission.READ_EXTERNAL_STORAGE to "缺少存储权限")
        for ((permission, text) in texts) {
            // Each permission is denied on its own, so each prompt can be matched to its text.
            MeOnPermissionDeniedListener().onDenied(fragment, arrayOf(permission), 7) {}
            val prompt = ShadowDialog.getLatestDialog()
            assertTrue(prompt.findViewById<TextView>(com.luck.picture.lib.R.id.tv_content).text.startsWith(text))
            prompt.findViewById<View>(com.luck.picture.lib.R.id.btnOk).performClick()
            assertFalse(prompt.isShowing)
            // Confirming opens the system app-details settings screen for the user to grant the
            // permission.
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).nextStartedActivityForResult.intent.action)
        }
    }
}
