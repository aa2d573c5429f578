/*
 * Checks each chatroom API interface against a MockWebServer. Every call queues one canned JSON
 * answer, runs the API method, then takes the single recorded request. It compares the request's
 * method, path, query and JSON body with the expected ones, and the parsed fields with the answer.
 * ApiServer points ApiClient's api.url override at the server for each test, so the absolute URLs
 * land there with path and query intact. Answers are taken in queue order, one per call.
 */
package com.alsavik.app.chatroom

import com.alsavik.app.chatroom.entity.StartPkParams
import com.alsavik.app.entity.base.DataResponse
import com.alsavik.app.net.ApiClient
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ChatroomApisTest {
    @get:Rule
    val apiServer = ApiServer()
    private val server get() = apiServer.server

    /**
     * The type parameter is reified, so a call names only the interface, as in api<WalletApi>().
     * Each call asks ApiClient.create for a new proxy.
     */
    private inline fun <reified T> api(): T = ApiClient.create(T::class.java)

    /** Answers the next request with [data] under the status fields; returns the result and the request. */
    private fun <R> call(data: String, block: suspend () -> R): Pair<R, RecordedRequest> {
        // The data argument is spliced in raw, so it must itself be JSON: an object, a quoted
        // string such as "rtc1", or null. Code 200 and msg ok are what the tests read back.
        server.enqueue(MockResponse().setBody("""{"code":200,"msg":"ok","data":$data}"""))
        // The block runs to completion before the request is taken. takeRequest waits up to 5 s,
        // and if no request came, its null result fails through !!.
        return runBlocking { block() } to server.takeRequest(5, TimeUnit.SECONDS)!!
    }

    /**
     * Renders a request as, for example, GET
     * /vchat/v1/room/black/page?roomId=r1&offset=20&limit=10. With no query, the ? part is left
     * off, as for getWallet(null).
     */
    private val RecordedRequest.line get() = "$method ${requestUrl!!.encodedPath}" + (requestUrl!!.encodedQuery?.let { "?$it" } ?: "")
    /**
     * readUtf8 drains the recorded body, so each request's JSON can be read only once.
     */
    private val RecordedRequest.json get() = body.readUtf8()

    @Test
    fun chatRoomRoomsAndMembers() {
        // Query parameters appear in the order of the method's arguments, here roomId then userId.
        val (room, get) = call("""{"roomId":"r1"}""") { api<ChatRoomApi>().getHomeRoom("r1", "u1") }
        assertEquals("GET /vchat/v1/room/home/get?roomId=r1&userId=u1", get.line)
        assertEquals(listOf(200, "ok", "r1"), listOf(room.code, room.msg, room.data!!.roomId))
        // A map argument becomes the JSON body as is.
        val (_, enter) = call("{}") { api<ChatRoomApi>().enterRoom(hashMapOf("roomId" to "r1")) }
        assertEquals("POST /vchat/v1/room/user/enter" to """{"roomId":"r1"}""", enter.line to enter.json)
        val (users, page) = call("""{"list":[{"userId":"u2"}]}""") { api<ChatRoomApi>().getBlacklistPage("r1", 20, 10) }
        assertEquals("GET /vchat/v1/room/black/page?roomId=r1&offset=20&limit=10", page.line)
        assertEquals("u2", users.data!!.list!!.single().userId)
    }

    @Test
    fun chatRoomMicGiftsAndPk() {
        // A null data field still parses, and Gson writes the Int 3 without a decimal point.
        val (_, mic) = call("null") { api<ChatRoomApi>().lockMic(hashMapOf("micIndex" to 3)) }
        assertEquals("POST /vchat/v1/room/mic/lock" to """{"micIndex":3}""", mic.line to mic.json)
        val (gifts, page) = call("""{"list":[{"itemType":2}]}""") { api<ChatRoomApi>().getGiftPage(2, 0, 30) }
        assertEquals("GET /vchat/v1/item/gift/page?itemType=2&offset=0&limit=30", page.line)
        assertEquals(2, gifts.data!!.list!!.single().itemType)
        val (_, pk) = call("{}") { api<ChatRoomApi>().startPk(StartPkParams()) }
        assertEquals("POST /vchat/v1/room/pk/start" to "{}", pk.line to pk.json)
    }

    @Test
    fun chatRoomTokensThroughSuspendExecuteAndEnqueue() {
        val (rtc, get) = call("\"rtc1\"") { api<ChatRoomApi>().refreshRtcToken() }
        assertEquals("GET /vchat/v1/room/opt/token/rtc/refresh" to "rtc1", get.line to rtc.data)
        // The Call variant runs through execute on the test thread, inside the same runBlocking.
        val (executed, _) = call("\"rtm1\"") { api<ChatRoomApi>().refreshRtmTokenCall().execute().body()!!.data }
        assertEquals("rtm1", executed)
        val enqueued = CompletableFuture<String?>()
        // enqueue returns at once, so call still takes the request. The answer reaches the future
        // on OkHttp's callback thread and is awaited for up to 5 s below.
        call("\"rtm2\"") {
            api<ChatRoomApi>().refreshRtmTokenCall().enqueue(object : Callback<DataResponse<String>> {
                override fun onResponse(call: Call<DataResponse<String>>, response: Response<DataResponse<String>>) {
                    enqueued.complete(response.body()!!.data)
                }

                override fun onFailure(call: Call<DataResponse<String>>, t: Throwable) {
                    enqueued.completeExceptionally(t)
                }
            })
        }.second.let { assertEquals("/vchat/v1/room/opt/token/rtm/refresh", it.requestUrl!!.encodedPath) }
        assertEquals("rtm2", enqueued.get(5, TimeUnit.SECONDS))
    }

    @Test
    fun searchUsersAndRooms() {
        // Comparing with 7L requires the JSON number to parse as a Long; an Int or a Double would
        // not be equal.
        val (users, get) = call("""{"list":[{"userId":7}]}""") { api<SearchApi>().searchUsers(0, 20, "ann") }
        assertEquals("GET /vchat/v1/user/list/search?offset=0&limit=20&searchValue=ann" to 7L, get.line to users.data!!.list!!.single().userId)
        val (rooms, _) = call("""{"list":[{"roomId":"r9"}]}""") { api<SearchApi>().searchRooms(0, 20, "r") }
        assertEquals("r9", rooms.data!!.list!!.single().roomId)
    }

    @Test
    fun coinTraderListAndTransfer() {
        // Two empty objects give a list of size 2; their contents are not checked.
        val (traders, get) = call("""{"list":[{},{}]}""") { api<CoinTraderApi>().getCurrencyTraderList() }
        assertEquals("GET /vchat/v1/user/currency/trader/list" to 2, get.line to traders.data!!.list!!.size)
        val (_, post) = call("{}") { api<CoinTraderApi>().topUpCurrencyTrader(hashMapOf("amount" to 100)) }
        assertEquals("POST /vchat/v1/user/currency/trader/transfer" to """{"amount":100}""", post.line to post.json)
    }

    @Test
    fun scoreRankTopScores() {
        // The six arguments become offset, roomId, userId, limit, type and period, in that order.
        val (rank, get) = call("{}") { api<ChatroomScoreRankApi>().getTopThreeScores(0, 5L, 6L, 3, "gift", "day") }
        assertEquals("GET /vchat/v1/item/rank/top?offset=0&roomId=5&userId=6&limit=3&type=gift&period=day", get.line)
        assertEquals(200, rank.code)
    }

    @Test
    fun walletRecordsAndSubmits() {
        // A null userId leaves no query parameter.
        val (_, wallet) = call("{}") { api<WalletApi>().getWallet(null) }
        assertEquals("GET /vchat/v1/user/wallet/get", wallet.line)
        val (records, page) = call("""{"list":[{"amount":"8.00","status":"1","createTime":"2026-03-04"}]}""") {
            api<WalletApi>().getWithdrawalRecordPage(4, 10, 20, "2026-03-01", "2026-03-31")
        }
        assertEquals("GET /vchat/v1/user/diamond/withdrawal/record/page?userId=4&offset=10&limit=20&startDate=2026-03-01&endDate=2026-03-31", page.line)
        val record = records.data!!.list!!.single()
        assertEquals(listOf("8.00", "1", "2026-03-04"), listOf(record.amount, record.status, record.createTime))
        // The null note is left out of the body, because Gson drops null map values unless told to
        // keep them.
        val (_, submit) = call("null") { api<WalletApi>().submitExchange(hashMapOf("count" to 2, "note" to null)) }
        assertEquals("POST /vchat/v1/user/diamond/exchange/submit" to """{"count":2}""", submit.line to submit.json)
    }

    @Test
    fun verificationRoleTokenAndCode() {
        val (_, role) = call("{}") { api<VerificationApi>().getUserRole(9) }
        assertEquals("GET /vchat/v1/user/role/get?userId=9", role.line)
        val (token, post) = call("{}") { api<VerificationApi>().getUploadFileToken(hashMapOf("fileName" to "a.png")) }
        assertEquals("POST /vchat/v1/user/upload/file/token" to """{"fileName":"a.png"}""", post.line to post.json)
        assertEquals(200, token.code)
        val (_, check) = call("null") { api<VerificationApi>().checkInvitationCode(hashMapOf("code" to "X1")) }
        assertEquals("POST /vchat/v1/user/anchor/verification/invitationCode/check", check.line)
    }

    @Test
    fun familyListDetailAndReview() {
        val (families, page) = call("""{"list":[{"familyId":3}]}""") { api<FamilyApi>().getFamilyPage(0, 10) }
        assertEquals("GET /vchat/v1/user/family/page?offset=0&limit=10" to 3L, page.line to families.data!!.list!!.single().familyId)
        val (detail, get) = call("""{"familyId":3}""") { api<FamilyApi>().getFamilyDetail(3) }
        assertEquals("GET /vchat/v1/user/family/getMaxFamily?familyId=3" to 3L, get.line to detail.data!!.familyId)
        val (_, review) = call("null") { api<FamilyApi>().reviewFamilyApply(hashMapOf("pass" to true)) }
        assertEquals("POST /vchat/v1/user/family/member/apply/review" to """{"pass":true}""", review.line to review.json)
    }

    @Test
    fun aFailedStatusThrowsHttpException() {
        // A 500 with no body makes the suspend call throw HttpException, which runBlocking
        // rethrows to assertThrows.
        server.enqueue(MockResponse().setResponseCode(500))
        val error = assertThrows(HttpException::class.java) { runBlocking { api<FamilyApi>().getFamilyConfig() } }
        assertEquals(500, error.code())
    }
}
