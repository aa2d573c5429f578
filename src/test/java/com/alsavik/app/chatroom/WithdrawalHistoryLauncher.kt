/*
 * Runs the screen once and prints its title, its date range, and one line per shown row with the
 * row's texts joined by bars.
 */
package com.alsavik.app.chatroom

import android.view.ViewGroup
import backend.WithdrawalBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start (see README): opens the withdrawal history screen under Robolectric against the backend
 * stand-in in stubs/ and prints what it shows, on a screen tall enough for a page of rows. Asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class WithdrawalHistoryLauncher {
    @get:Rule
    val apiServer = ApiServer()

    @Test
    fun start() {
        // A dispatcher answers each request by its content, so the screen may send any number of
        // requests, unlike the queued answers of the other tests.
        apiServer.server.dispatcher = WithdrawalBackend()
        val activity = Robolectric.buildActivity(WithdrawalHistoryActivity::class.java).setup().get()
        // Only rows the RecyclerView has laid out get printed, so at least one must be attached
        // first.
        idleUntil { activity.historyAdapter.getDataList() != null && activity.mViewBinding.rv.childCount > 0 }
        val binding = activity.mViewBinding
        // The title bar is the first shown text, because BaseTitle2UI adds it before the binding
        // root.
        println("title: " + activity.requireViewById<ViewGroup>(android.R.id.content).shownTexts().first())
        println("dates: ${binding.tvStartDate.text} .. ${binding.tvEndDate.text}")
        for (i in 0 until binding.rv.childCount) println("row: " + binding.rv.getChildAt(i).shownTexts().joinToString(" | "))
    }
}
