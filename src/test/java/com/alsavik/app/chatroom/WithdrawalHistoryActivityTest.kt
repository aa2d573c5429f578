/*
 * Drives WithdrawalHistoryActivity under Robolectric against queued MockWebServer answers. Each
 * test launches the activity, waits for the request it sends, and checks the query, the adapter's
 * data and the shown rows. Together they pin the paging rules: the first load and refresh use
 * offset 0, refresh replaces the list, load-more starts at the current list size, and a failed
 * page changes nothing. They also cover the start-date picker flow.
 */
package com.alsavik.app.chatroom

import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WithdrawalHistoryActivityTest {
    @get:Rule
    val apiServer = ApiServer()
    private val server get() = apiServer.server
    private lateinit var activity: WithdrawalHistoryActivity

    /**
     * Builds one record per amount, each with status 1 and the same creation time. answer() with
     * no amounts gives an empty list.
     */
    private fun answer(vararg amounts: String) = server.enqueue(MockResponse().setBody(
        """{"code":200,"data":{"list":[${amounts.joinToString { """{"amount":"$it","status":"1","createTime":"2026-01-02"}""" }}]}}"""
    ))

    private fun launch() {
        activity = Robolectric.buildActivity(WithdrawalHistoryActivity::class.java).setup().get()
    }

    private fun nextRequest(): RecordedRequest {
        var request: RecordedRequest? = null
        // A 10 ms takeRequest inside idleUntil keeps the main looper running while waiting. If no
        // request comes within 10 s, the test fails.
        idleUntil { server.takeRequest(10, TimeUnit.MILLISECONDS)?.also { request = it } != null }
        return request!!
    }

    private fun loaded(): List<String?> {
        // The refresh layout back in state None means the load or load-more has finished, so the
        // adapter's list is final.
        idleUntil { activity.mViewBinding.srl.state == RefreshState.None }
        return activity.historyAdapter.getDataList().orEmpty().map { it.amount }
    }

    private fun RecordedRequest.query(name: String) = requestUrl!!.queryParameter(name)

    @Test
    fun opensOnThisMonthAndListsTheRecords() {
        answer("5.00", "7.00")
        launch()
        val request = nextRequest()
        // today is formatted in GMT+8, the zone the activity's default range is expected to
        // follow.
        val today = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("GMT+8") }.format(Date())
        assertEquals("/vchat/v1/user/diamond/withdrawal/record/page", request.requestUrl!!.encodedPath)
        // take(8) keeps yyyy-MM-, so the start date is the first of this month and the end date is
        // today.
        assertEquals(listOf("0", today.take(8) + "01", today), listOf("offset", "startDate", "endDate").map { request.query(it) })
        assertEquals(listOf("5.00", "7.00"), loaded())
        val rv = activity.mViewBinding.rv
        idleUntil { rv.childCount == 2 }
        assertEquals(listOf("7.00", "1", "2026-01-02"), rv.getChildAt(1).shownTexts())
        // The search starts from android.R.id.content, so it includes the title bar that
        // BaseTitle2UI adds outside the binding root.
        assertTrue("agr" in activity.requireViewById<ViewGroup>(android.R.id.content).shownTexts())
    }

    @Test
    fun anAnswerWithoutRecordsShowsTheEmptyView() {
        answer()
        launch()
        val rv = activity.mViewBinding.rv
        // The single row must be exactly a plain View, which is the empty view BaseAdapter shows
        // for an empty list.
        idleUntil { rv.childCount == 1 && rv.getChildAt(0).javaClass == View::class.java }
    }

    @Test
    fun loadMoreAppendsFromTheListSizeAndRefreshReplaces() {
        answer("1", "2")
        launch()
        nextRequest()
        assertEquals(listOf("1", "2"), loaded())
        val srl = activity.mViewBinding.srl

        answer("3")
        srl.autoLoadMore()
        // Load-more asks from the current list size, which is 2.
        assertEquals("2", nextRequest().query("offset"))
        assertEquals(listOf("1", "2", "3"), loaded())

        server.enqueue(MockResponse().setResponseCode(500))
        srl.autoLoadMore()
        // A failed page leaves the list as it was, so the next load-more still starts at offset 3.
        assertEquals("3", nextRequest().query("offset"))
        assertEquals(listOf("1", "2", "3"), loaded())

        answer("9")
        srl.autoRefresh()
        assertEquals("0", nextRequest().query("offset"))
        assertEquals(listOf("9"), loaded())
    }

    @Test
    fun pickingAStartDateWritesItAndReloads() {
        answer()
        launch()
        nextRequest()
        loaded()
        activity.mViewBinding.tvStartDate.performClick()
        val content = activity.requireViewById<ViewGroup>(android.R.id.content)
        assertTrue("abx" in content.shownTexts())
        val picker = content.views().filterIsInstance<DatePicker>().single()
        val format = SimpleDateFormat("yyyy-MM-dd")
        // The picker's bounds are compared as days: from 30 days back to the date shown as the
        // end.
        val thirtyDaysBack = Calendar.getInstance().apply { add(Calendar.DATE, -30) }.timeInMillis
        assertEquals(listOf(format.format(thirtyDaysBack), activity.mViewBinding.tvEndDate.text.toString()),
            listOf(picker.minDate, picker.maxDate).map(format::format))
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -3) }
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))

        answer()
        // The answer queued above serves the reload that clicking the shown text ab0 starts.
        content.views().single { it.isShown && (it as? android.widget.TextView)?.text == "ab0" }.performClick()
        val picked = format.format(day.time)
        assertEquals(picked, activity.mViewBinding.tvStartDate.text.toString())
        assertEquals(picked, nextRequest().query("startDate"))
        assertTrue("abx" !in content.shownTexts())
    }
}
