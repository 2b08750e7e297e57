/*
 * Calls the room backend on background threads. Each public method returns a fresh MutableLiveData
 * that request or download fills with postValue when the call succeeds. On any failure only a
 * toast appears and the LiveData gets no value, so observers are never called. Responses are
 * parsed by Gson into the Type each method passes, which keeps generic types such as lists and
 * pages intact.
 */
package com.elvolia.erhayuyin.ui.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvolia.erhayuyin.app.network.NetUrl
import com.elvolia.erhayuyin.data.response.ApiLIvePagerResponse
import com.elvolia.erhayuyin.data.response.ChatroomMicInfoResponse
import com.elvolia.erhayuyin.data.response.ChatroomOnlinePackageItemResponse
import com.elvolia.erhayuyin.data.response.ClearBackpackGroupingAggResponse
import com.elvolia.erhayuyin.data.response.EnterChatroomInfoResponse
import com.elvolia.erhayuyin.data.response.GiftPanelResponse
import com.elvolia.erhayuyin.data.response.UserInfoBean
import com.elvolia.erhayuyin.data.response.UserPackGroupingResponse
import com.elvolia.erhayuyin.ui.activity.MicInfoListTypeToken
import com.elvolia.erhayuyin.ui.activity.UserInfoTypeToken
import com.elvolia.erhayuyin.utils.toastShowBootom
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import me.hgj.mvvmhelper.base.appContext
import rxhttp.wrapper.entity.Progress
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

/**
 * 直播间的网络请求：每个请求在子线程里调用后台，成功时把结果发到返回的 LiveData，失败时提示后台的消息
 */
class LiveBroadcastRoomViewModel : ViewModel() {
    // 在线列表当前页
    private var onlinePage = 1
    /**
     * One Gson instance serves every worker thread; Gson is thread-safe.
     */
    private val gson = Gson()

    fun roomInfo(chatroomId: String) =
        request<EnterChatroomInfoResponse>("room/info", EnterChatroomInfoResponse::class.java, "chatroomId" to chatroomId)

    /**
     * A plain Class cannot express List<ChatroomMicInfoResponse>, so a TypeToken subclass supplies
     * the full generic type.
     */
    fun micList(chatroomId: String) =
        request<List<ChatroomMicInfoResponse>>("room/mic", MicInfoListTypeToken().type, "chatroomId" to chatroomId)

    /**
     * isRefresh 为 true 时从第一页开始，否则取下一页；isInvite 时只列出不在麦上的用户
     */
    fun onlineList(isRefresh: Boolean, chatroomId: String, isInvite: Boolean): MutableLiveData<ApiLIvePagerResponse<ChatroomOnlinePackageItemResponse>?>? {
        // Refreshing resets to page 1, and each further call asks for page 2, 3 and so on. The
        // page advances before the request is made, whether or not the request then succeeds.
        onlinePage = if (isRefresh) 1 else onlinePage + 1
        // The anonymous TypeToken subclass keeps the nested generic arguments available at runtime
        // for Gson.
        return request(
            "room/online", object : TypeToken<ApiLIvePagerResponse<ChatroomOnlinePackageItemResponse>>() {}.type,
            "chatroomId" to chatroomId, "page" to onlinePage, "invite" to isInvite
        )
    }

    /**
     * The backend replies with a JSON boolean, which Gson reads as Boolean.
     */
    fun inviteMic(chatroomId: String, userId: String, micPosition: String): MutableLiveData<Boolean>? =
        request("room/invite", Boolean::class.java, "chatroomId" to chatroomId, "userId" to userId, "micPosition" to micPosition)

    fun userInfo(userId: String?) = request<UserInfoBean>("user/info", UserInfoTypeToken().type, "userId" to userId)

    fun giftList() = request<MutableList<GiftPanelResponse>>("gift/list", object : TypeToken<MutableList<GiftPanelResponse>>() {}.type)

    fun backpack() = request<UserPackGroupingResponse>("gift/backpack", UserPackGroupingResponse::class.java)

    /**
     * Recipient ids [1,2,3] are sent as "1,2,3". A null list or null name is left out of the query
     * altogether.
     */
    fun sendGift(chatroomId: String, giftId: String?, count: Int, userIds: List<Int>?, giftSourceEnum: String?, fullMic: Boolean, name: String?) =
        request<GiftPanelResponse>(
            "gift/send", GiftPanelResponse::class.java, "chatroomId" to chatroomId, "giftId" to giftId, "count" to count,
            "userIds" to userIds?.joinToString(","), "giftSourceEnum" to giftSourceEnum, "fullMic" to fullMic, "name" to name
        )

    fun clearBackpackPreview(dsUId: String?) =
        request<ClearBackpackGroupingAggResponse?>("gift/clear/preview", ClearBackpackGroupingAggResponse::class.java, "userId" to dsUId)

    /**
     * 把背包里的礼物全部送给 dsUId
     */
    fun clearBackpack(dsUId: String?): MutableLiveData<Boolean>? = request("gift/clear", Boolean::class.java, "userId" to dsUId)

    /**
     * The image addresses are joined with commas into one parameter; CpPmTest splits them apart
     * again.
     */
    fun saveCpMic(id: String, chatroomId: String?, content: String, price: String, images: List<String>) = request<Boolean>(
        "cp/save", Boolean::class.java, "id" to id, "chatroomId" to chatroomId, "content" to content, "price" to price,
        "images" to images.joinToString(",")
    )

    /**
     * 上传图片，返回图片地址
     */
    fun upload(file: File) = request<String>("upload", String::class.java, "name" to file.name, upload = file)

    /**
     * 下载文件到缓存目录，返回本地路径
     */
    fun download(url: String, progress: (Progress) -> Unit): MutableLiveData<String> {
        // Unlike request, this downloads from the absolute URL, not from NetUrl.baseUrl.
        val data = MutableLiveData<String>()
        thread {
            try {
                // The file is named after the URL's last segment, so ".../effect_1.mp4" becomes
                // cacheDir/effect_1.mp4 and replaces any earlier file with that name.
                val file = File(appContext.cacheDir, url.substringAfterLast('/'))
                val connection = URL(url).openConnection()
                // This is -1 when the server sends no length, so Progress can carry a total that
                // is unknown.
                val total = connection.contentLengthLong
                connection.getInputStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            // The callback runs on the worker thread once for each chunk of up to
                            // 8192 bytes.
                            progress(Progress(done, total))
                        }
                    }
                }
                // The path is posted only after both streams have been closed by use.
                data.postValue(file.path)
            } catch (e: IOException) {
                fail(e.message)
            }
        }
        return data
    }

    /**
     * Builds the request from path plus a query string, sends the optional file as the body, and
     * either posts the parsed body or toasts the error body the backend returned.
     */
    private fun <T> request(path: String, type: Type, vararg params: Pair<String, Any?>, upload: File? = null): MutableLiveData<T> {
        val data = MutableLiveData<T>()
        thread {
            try {
                // Parameters whose value is null are dropped. The rest are URL-encoded, so
                // ("chatroomId" to "9", "name" to null) gives "chatroomId=9". With no parameters
                // at all, the URL ends in a bare "?".
                val query = params.filter { it.second != null }
                    .joinToString("&") { it.first + "=" + URLEncoder.encode(it.second.toString(), "UTF-8") }
                val connection = URL(NetUrl.baseUrl + path + "?" + query).openConnection() as HttpURLConnection
                if (upload != null) {
                    // Turning on output makes HttpURLConnection send the file bytes as a POST
                    // body.
                    connection.doOutput = true
                    connection.outputStream.use { upload.inputStream().use { input -> input.copyTo(it) } }
                }
                val ok = connection.responseCode == HttpURLConnection.HTTP_OK
                // For any status other than 200 the error stream holds the backend's message,
                // which becomes the toast text.
                val body = (if (ok) connection.inputStream else connection.errorStream).bufferedReader().use { it.readText() }
                if (ok) data.postValue(gson.fromJson<T>(body, type)) else fail(body)
            } catch (e: IOException) {
                fail(e.message)
            }
        }
        return data
    }

    private fun fail(message: String?) {
        // Toasts must be shown on the main thread, so the failure is posted to the main looper
        // from the worker.
        Handler(Looper.getMainLooper()).post { toastShowBootom(message) }
    }
}
