/*
 * Robolectric tests for sending gifts in the room against the fake server. They cover choosing the
 * count and recipients, sending from the shop and from the backpack, refusals from the server,
 * named gifts, giving away the whole backpack, the recharge page and the message dialog's buttons.
 * From the expected totals, the server starts with 1000 coins, gift "1" costs 10 and the named
 * gift costs 100.
 */
package com.elvolia.erhayuyin

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvolia.erhayuyin.ui.activity.WebActivity
import com.elvolia.erhayuyin.ui.dialog.EeasyMessageDialog
import com.elvolia.erhayuyin.ui.dialog.InputGMInfoNameDialog
import com.elvolia.erhayuyin.ui.dialog.LiveGifyPanelAssemblePanelDialog
import com.elvolia.erhayuyin.ui.dialog.LiveSelectPop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class GiftTest : RoomTestBase() {
    /** The gift panel for 用户2, opened from the user card of seat 2. */
    private fun panel(): LiveGifyPanelAssemblePanelDialog {
        // Row index 1 of the seat list is seat 2, which opens that user's card.
        tap(row(activity.mBind.rvMicView, 1))
        waitUntil { shown<EeasyMessageDialog>().isNotEmpty() }
        tap(shown<EeasyMessageDialog>().last().findViewById(R.id.tvSendGiftView))
        // The panel is ready once the activity's panel view is attached to a parent.
        waitUntil { activity.showLiveGifyPanelAssemblePanelDialog?.parent != null }
        return activity.showLiveGifyPanelAssemblePanelDialog!!
    }

    private fun gifts(panel: View) = panel.findViewById<RecyclerView>(R.id.rvGiftView)

    private fun send(panel: View, position: Int) {
        // Selecting the row first sets selectPosition, which sendGift requires.
        tap(row(gifts(panel), position))
        tap(panel.findViewById(R.id.tvSendView))
    }

    /**
     * LiveSelectPop adds its rows as children of the popup view in item order, so child index
     * equals item index.
     */
    private fun choose(item: Int) = tap((shown<LiveSelectPop>().last().popupImplView as ViewGroup).getChildAt(item))

    private fun waitForToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun panelTakesCountAndRecipientsAndOpensBackpackAndRecharge() {
        val panel = panel()
        // The server offers three shop gifts.
        assertEquals(3, gifts(panel).adapter!!.itemCount)
        tap(panel.findViewById(R.id.tvNumberView))
        // Index 1 of the count choices is "10", shown as "x10".
        choose(1)
        assertEquals("x10", panel.findViewById<TextView>(R.id.tvNumberView).text)
        // The chooser closes after a choice.
        assertTrue(shown<LiveSelectPop>().isEmpty())
        tap(panel.findViewById(R.id.tvSelectUserView))
        // The first recipient entry selects every seat.
        choose(0)
        assertEquals("全麦", panel.findViewById<TextView>(R.id.tvSelectUserView).text)
        send(panel, 0)
        // Ten of gift "1", at 10 coins each, to three seats costs 300, leaving 700.
        waitUntil { server.coins == 1000 - 10 * 10 * 3 }
        assertEquals(setOf(1, 2, 3), server.received.keys)

        tap(panel.findViewById(R.id.tvBagTab))
        // The backpack tab loads two kinds of gift from the server.
        waitUntil { gifts(panel).adapter!!.itemCount == 2 }
        tap(panel.findViewById(R.id.tvChongzhiView))
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // Recharge opens WebActivity on the server's "recharge" page.
        assertEquals(server.baseUrl + "recharge", web.getStringExtra(WebActivity.URL))
    }

    @Test
    fun sentGiftPlaysItsEffectOnTheNextPlayer() {
        val panel = panel()
        send(panel, 0)
        // The first effect plays on giftPlayerView, and the next send uses giftPlayerViewOne.
        waitUntil { activity.mBind.giftPlayerView.text == "▶ effect_1.mp4" }
        // One gift "1" costs 10 coins, so 1000 falls to 990.
        assertEquals(990, server.coins)
        assertEquals(listOf("1"), server.received[2])
        // The row is still selected, so this sends the same gift again.
        tap(panel.findViewById(R.id.tvSendView))
        waitUntil { activity.mBind.giftPlayerViewOne.text == "▶ effect_1.mp4" }
    }

    @Test
    fun serverRefusesWithoutCoinsOrBackpackGifts() {
        // With no coins, the server's refusal message is shown as a toast.
        server.coins = 0
        val panel = panel()
        send(panel, 2)
        waitForToast("金币不足")
        tap(panel.findViewById(R.id.tvBagTab))
        waitUntil { gifts(panel).adapter!!.itemCount == 2 }
        // A count of 10 is more than the backpack holds, so the server refuses.
        tap(panel.findViewById(R.id.tvNumberView))
        choose(1)
        send(panel, 1)
        waitForToast("背包礼物不足")
        assertEquals("", activity.mBind.giftPlayerView.text.toString())
        // The backpack is unchanged after the refusal: five of gift "1" and one of gift "3".
        assertEquals(mapOf("1" to 5, "3" to 1), server.backpack)
    }

    @Test
    fun namedGiftAsksForANameFirst() {
        val panel = panel()
        // Row 1 is a named gift, which asks for a name before sending.
        send(panel, 1)
        val dialog = shown<InputGMInfoNameDialog>().single()
        tap(dialog.findViewById(R.id.tvEnsureView))
        // Confirming with an empty name shows a toast and leaves the dialog open.
        assertEquals(activity.getString(R.string.qty_input_gm), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.parent != null)
        dialog.findViewById<TextView>(R.id.etNameView).text = "小明"
        tap(dialog.findViewById(R.id.tvEnsureView))
        assertNull(dialog.parent)
        // The server records the gift as id and name, "2:小明".
        waitUntil { server.received[2] == listOf("2:小明") }

        tap(panel.findViewById(R.id.tvSendView))
        tap(shown<InputGMInfoNameDialog>().single().findViewById(R.id.tvCancelView))
        assertTrue(shown<InputGMInfoNameDialog>().isEmpty())
        // Cancelling sends nothing, so only the first named gift was paid: 1000 - 100 = 900.
        assertEquals(900, server.coins)
    }

    @Test
    fun giveAllMovesTheWholeBackpackThenThePanelCloses() {
        var panel = panel()
        // Giving everything away first shows a preview listing the backpack contents.
        tap(panel.findViewById(R.id.tvGiveAllView))
        waitUntil { shown<EeasyMessageDialog>().isNotEmpty() }
        val preview = shown<EeasyMessageDialog>().last()
        assertTrue(preview.findViewById<TextView>(R.id.tvContent).text.contains("玫瑰 x5"))
        tap(preview.findViewById(R.id.tvEnsureView))
        waitUntil { panel.parent == null }
        assertTrue(server.backpack.isEmpty())
        // The five of gift "1" and the single gift "3" all reach seat 2.
        assertEquals(listOf("1", "1", "1", "1", "1", "3"), server.received[2])

        panel = panel()
        tap(panel.findViewById(R.id.tvGiveAllView))
        // With the backpack already empty, a toast appears instead of the preview.
        waitForToast("背包是空的")
        assertTrue(shown<EeasyMessageDialog>().isEmpty())
    }

    @Test
    fun messageDialogShowsOnlyLabelledButtonsAndClosesAfterTheAction() {
        var ran = ""
        // The positive label is blank, so its button must be hidden.
        val dialog = EeasyMessageDialog(activity, "内容", positiveButtonText = "", negativeButtonText = "取消",
            negativeAction = { ran += "negative" }, neutralButtonText = "送礼物", neutralButtonAction = { ran += "neutral" })
        dialog.show()
        assertFalse(dialog.findViewById<View>(R.id.tvEnsureView).isShown)
        assertTrue(dialog.findViewById<View>(R.id.tvCancelView).isShown)
        tap(dialog.findViewById(R.id.tvSendGiftView))
        assertEquals("neutral", ran)
        // Running the neutral action also closes the dialog.
        assertNull(dialog.parent)
    }
}
