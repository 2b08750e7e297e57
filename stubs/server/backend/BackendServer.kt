/*
 * Stand-in for the app's backend (a server that is not rebuilt): a small HTTP server on loopback,
 * on a port chosen at start, keeping one room in memory and doing the work the room screen asks
 * for. Answers are JSON with status 200; a refusal is status 400 with the message to show.
 * Payment is not rebuilt. Used by the start and the tests only, never compiled into the app.
 */
package backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class BackendServer(onlineCount: Int = 25, var coins: Int = 1000) {
    class User(val userId: Int, val nickname: String, val beautifulId: String, val level: Int)
    class Seat(val micPosition: Int, var userId: Int?, var nickname: String?)
    class Gift(val giftId: String, val giftName: String, val price: Int, val needName: Boolean = false, var count: Int = 0, var effectUrl: String? = null)

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val baseUrl = "http://${InetAddress.getLoopbackAddress().hostAddress}:${http.address.port}/"

    /** The signed-in user, host of the room. */
    val me = User(1, "房主", "80001", 30)
    val online = (2..onlineCount + 1).map { User(it, "用户$it", "8" + it.toString().padStart(4, '0'), it % 50) }
    val seats = (1..8).map { Seat(it, null, null) }
    val gifts = listOf(Gift("1", "玫瑰", 10), Gift("2", "冠名跑车", 100, needName = true), Gift("3", "火箭", 5000))

    /** giftId to count. */
    val backpack = linkedMapOf("1" to 5, "3" to 1)

    /** userId to the gifts they were given, and the names they came with. */
    val received = HashMap<Int, MutableList<String>>()
    val invites = ArrayList<String>()
    val cpItems = ArrayList<Map<String, String>>()
    val files = HashMap<String, ByteArray>()
    private val gson = Gson()

    init {
        seats[0].userId = me.userId
        seats[0].nickname = me.nickname
        online.take(2).forEachIndexed { i, user -> seats[i + 1].userId = user.userId; seats[i + 1].nickname = user.nickname }
        gifts.forEach { files["effect_${it.giftId}.mp4"] = ("effect of " + it.giftName).toByteArray() }
        http.createContext("/") { exchange ->
            val answer = try {
                200 to answer(exchange)
            } catch (e: IllegalStateException) {
                400 to e.message.orEmpty().toByteArray()
            }
            exchange.sendResponseHeaders(answer.first, answer.second.size.toLong())
            exchange.responseBody.use { it.write(answer.second) }
        }
    }

    fun start() = apply { http.start() }

    fun stop() = http.stop(0)

    private fun user(id: String?) = (online + me).find { it.userId.toString() == id }

    private fun gift(id: String?, count: Int) =
        gifts.first { it.giftId == id }.let { Gift(it.giftId, it.giftName, it.price, it.needName, count, baseUrl + "file/effect_${it.giftId}.mp4") }

    private fun answer(exchange: HttpExchange): ByteArray {
        val path = exchange.requestURI.path.removePrefix("/")
        val q = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        if (path.startsWith("file/")) return files[path.removePrefix("file/")] ?: error("文件不存在")
        if (path == "recharge") return "<html><body><h1>充值</h1><p>余额 $coins 金币</p></body></html>".toByteArray()
        val result: Any = when (path) {
            "room/info" -> mapOf("chatroomName" to "房间${q["chatroomId"]}", "isHost" to true, "notice" to "欢迎来到房间，请文明聊天")
            "room/mic" -> seats
            "room/online" -> {
                val onMic = seats.mapNotNull { it.userId }
                val users = online.filter { q["invite"] != "true" || it.userId !in onMic }
                val page = users.drop((q.getValue("page").toInt() - 1) * 10).take(10)
                mapOf("onlineUserList" to mapOf("content" to page))
            }
            "room/invite" -> invites.add(q["userId"] + "@" + q["micPosition"])
            "user/info" -> user(q["userId"]) ?: error("用户不存在")
            "gift/list" -> gifts
            "gift/backpack" -> mapOf("packlist" to backpack.map { gift(it.key, it.value) })
            "gift/send" -> send(q)
            "gift/clear/preview" -> {
                if (backpack.isEmpty()) error("背包是空的")
                mapOf("backpackPreviewInfList" to backpack.map { gift(it.key, it.value) })
            }
            "gift/clear" -> {
                val list = received.getOrPut(q.getValue("userId").toInt()) { ArrayList() }
                backpack.forEach { (id, count) -> repeat(count) { list.add(id) } }
                backpack.clear()
                true
            }
            "cp/save" -> cpItems.add(q)
            "upload" -> {
                val name = "upload_${files.size}_" + q["name"]
                files[name] = exchange.requestBody.readBytes()
                baseUrl + "file/" + name
            }
            else -> error("没有这个接口：$path")
        }
        return gson.toJson(result).toByteArray()
    }

    /** Takes the coins or the backpack gifts for every receiver, and answers with the gift and its effect. */
    private fun send(q: Map<String, String>): Gift {
        val gift = gift(q["giftId"], q.getValue("count").toInt())
        val receivers = q["userIds"].orEmpty().split(",").filter { it.isNotEmpty() }.map { it.toInt() }
        if (receivers.isEmpty()) error("请选择收礼人")
        if (gift.needName && q["name"].isNullOrEmpty()) error("请输入冠名")
        val total = gift.count * receivers.size
        if (q["giftSourceEnum"] == "BACKPACK") {
            val left = (backpack[gift.giftId] ?: 0) - total
            if (left < 0) error("背包礼物不足")
            if (left == 0) backpack.remove(gift.giftId) else backpack[gift.giftId] = left
        } else {
            if (coins < gift.price * total) error("金币不足")
            coins -= gift.price * total
        }
        receivers.forEach { id -> repeat(gift.count) { received.getOrPut(id) { ArrayList() }.add(gift.giftId + (q["name"]?.let { ":$it" } ?: "")) } }
        return gift
    }
}
