package backend

import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the backend server, which can't be had: a MockWebServer dispatcher that answers the
 * one call the withdrawal history screen makes, from the records in withdrawals.json. Each record is
 * dated by its age in days (GMT+8, as the screen's dates), kept when that date lies from startDate
 * to endDate, and paged by offset and limit.
 */
class WithdrawalBackend : Dispatcher() {
    private class Record(val daysAgo: Int, val amount: String, val status: String)

    private val gson = Gson()
    private val records = javaClass.getResourceAsStream("/withdrawals.json")!!.reader().use {
        gson.fromJson(it, Array<Record>::class.java).toList()
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        if (url.encodedPath != "/vchat/v1/user/diamond/withdrawal/record/page") return MockResponse().setResponseCode(404)
        val format = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("GMT+8") }
        val now = System.currentTimeMillis()
        val range = url.queryParameter("startDate").orEmpty()..url.queryParameter("endDate").orEmpty()
        val inRange = records
            .map { mapOf("amount" to it.amount, "status" to it.status,
                "createTime" to format.format(Date(now - TimeUnit.DAYS.toMillis(it.daysAgo.toLong())))) }
            .filter { it.getValue("createTime") in range }
        val page = inRange.drop(url.queryParameter("offset")?.toInt() ?: 0)
            .take(url.queryParameter("limit")?.toInt() ?: inRange.size)
        return MockResponse().setBody(gson.toJson(mapOf("code" to 200, "msg" to "ok", "data" to mapOf("list" to page))))
    }
}
