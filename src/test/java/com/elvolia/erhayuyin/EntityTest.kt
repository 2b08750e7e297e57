/*
 * Checks that the response and push entities parse from backend-style JSON with Gson, including
 * nested content, generic envelopes, empty objects and missing fields. It also checks that the
 * public-screen entity and ExtObjEntityBean come back equal after a Parcel round trip, both fully
 * filled and nearly empty. It runs under Robolectric because Parcel needs the Android runtime.
 */
package com.elvolia.erhayuyin

import android.os.Parcel
import android.os.Parcelable
import com.elvolia.erhayuyin.data.response.BasePushC2CMesageEntity
import com.elvolia.erhayuyin.data.response.BasePushChangeC2CMesageEntity
import com.elvolia.erhayuyin.data.response.BasePushMesageChatEntity
import com.elvolia.erhayuyin.data.response.BasePushMesageEntity
import com.elvolia.erhayuyin.data.response.ChatroomPublicScreenEntity
import com.elvolia.erhayuyin.data.response.DataBeanFormatBean
import com.elvolia.erhayuyin.data.response.EmojiLibraryResponse
import com.elvolia.erhayuyin.data.response.EnterChatroomAfterEdgeDataResponse
import com.elvolia.erhayuyin.data.response.ExtObjEntityBean
import com.elvolia.erhayuyin.data.response.ExtraRunWayMetadataBean
import com.elvolia.erhayuyin.data.response.FleetRoomInfoPageResponse
import com.elvolia.erhayuyin.data.response.PublicScarnContentBeanEntity
import com.elvolia.erhayuyin.data.response.PublicScreenSwitch
import com.elvolia.erhayuyin.data.response.ReceivedGiftModEntity
import com.elvolia.erhayuyin.data.response.RechargeGearPageResponse
import com.elvolia.erhayuyin.data.response.SendMessageInfoRequestBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EntityTest {
    private val gson = Gson()

    /**
     * Writes the value, rewinds to position 0 so that reading starts at the first byte written,
     * rebuilds it through its CREATOR, and recycles the parcel.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun pushEntitiesParseFromServerJson() {
        // Checks a three-level nesting: the envelope, then content, then data.
        val c2c = gson.fromJson("""{"timeStamp":"1","code":"C2C","content":{"changeType":"info","userId":7,"data":{"userId":7,"nickname":"a"}}}""",
            BasePushC2CMesageEntity::class.java)
        assertEquals("a", c2c.content!!.data!!.nickname)
        // Equality here relies on SendMessageInfoRequestBean comparing by value.
        val chat = gson.fromJson("""{"code":"CHAT","content":{"chatroomId":"9","mod":{"userId":"7","message":"hi"}}}""", BasePushMesageChatEntity::class.java)
        assertEquals(SendMessageInfoRequestBean("7", "hi"), chat.content!!.mod)
        // The generic envelope needs a TypeToken so that content.mod is parsed as
        // PublicScreenSwitch.
        val type = object : TypeToken<BasePushMesageEntity<PublicScreenSwitch>>() {}.type
        val push = gson.fromJson<BasePushMesageEntity<PublicScreenSwitch>>(
            """{"code":"SWITCH","content":{"chatroomId":"9","extObj":{"avatar":"x","nickname":"n","userId":3},"mod":{"chatroomId":9,"operateEnum":"OFF"}}}""", type)
        assertEquals(PublicScreenSwitch(9, "OFF"), push.content.mod)
        assertEquals(ExtObjEntityBean("x", "n", 3), push.content.extObj)
        // The absent third field parses as null.
        assertEquals(ExtraRunWayMetadataBean(2, 5, null), gson.fromJson("""{"count":2,"giftCount":5}""", ExtraRunWayMetadataBean::class.java))
        // The last two fields are missing from the JSON and must come back as null.
        assertEquals(RechargeGearPageResponse("1", 600, "60", "ANDROID", null, null),
            gson.fromJson("""{"id":"1","rechargeAmount":600,"integral":"60","rechargeSystem":"ANDROID"}""", RechargeGearPageResponse::class.java))
        assertEquals(EmojiLibraryResponse(1, 2, "u"), gson.fromJson("""{"userEmojiId":1,"userId":2,"emojiUrl":"u"}""", EmojiLibraryResponse::class.java))
        assertEquals(DataBeanFormatBean("2026", "12"), gson.fromJson("""{"haveYearTime":"2026","monthTime":"12"}""", DataBeanFormatBean::class.java))
        // An empty nested object must not stop userId from being read.
        assertEquals(4, gson.fromJson("""{"userId":4,"receivedGiftMod":{}}""", ReceivedGiftModEntity::class.java).userId)
        // An empty content object still yields a non-null content.
        assertNotNull(gson.fromJson("""{"timeStamp":"1","content":{}}""", BasePushChangeC2CMesageEntity::class.java).content)
        // The nested activeAuctionInfo is parsed as an empty object alongside the plain ids.
        val edge = gson.fromJson("""{"userId":1,"chatroomId":9,"activeAuctionInfo":{},"bindFleetRoomId":3}""", EnterChatroomAfterEdgeDataResponse::class.java)
        assertEquals(3, edge.bindFleetRoomId)
    }

    @Test
    fun publicScreenItemComesBackFromAParcelWithEveryPart() {
        // Every nested part is filled, so the round trip covers each parcelled field.
        val full = PublicScarnContentBeanEntity("gift", "送出火箭", ChatroomPublicScreenEntity("9", "开"), SendMessageInfoRequestBean("7", "hi"),
            FleetRoomInfoPageResponse("12", "车队"), "8", "#FFFFFF", ExtObjEntityBean("a", "n", 3))
        assertEquals(full, roundTrip(full, PublicScarnContentBeanEntity.CREATOR))
        // Only message is set and the rest keep their defaults, which checks that empty parts
        // survive parcelling.
        val bare = PublicScarnContentBeanEntity(message = "only")
        assertEquals(bare, roundTrip(bare, PublicScarnContentBeanEntity.CREATOR))
        // A null first field must come back as null, not as an empty string.
        assertEquals(ExtObjEntityBean(null, "n", 5), roundTrip(ExtObjEntityBean(null, "n", 5), ExtObjEntityBean.CREATOR))
    }
}
