/*
 * Shared by the Robolectric tests. idleUntil lets the paused main looper run while a test waits on
 * network answers. views and shownTexts flatten a view tree for text checks. ApiServer gives each
 * test its own MockWebServer with ApiClient pointed at it.
 */
package com.alsavik.app.chatroom

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alsavik.app.net.ApiClient
import java.time.Duration
import okhttp3.mockwebserver.MockWebServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, clock advancing, until [condition] holds; fails after 10 s. */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        // Each pass advances the looper clock by 50 ms so delayed posts run, then sleeps 5 ms of
        // real time so OkHttp's threads can deliver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
}

/** This view and every view below it. */
fun View.views(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).views() } else emptyList()

/** The texts of the text views shown below this view, in layout order. */
fun View.shownTexts(): List<String> =
    views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

/** A MockWebServer that the api.url setting points at while a test runs. */
class ApiServer : ExternalResource() {
    val server = MockWebServer()

    override fun before() {
        server.start()
        // ApiClient's interceptor uses only the scheme, host and port of this URL.
        System.setProperty(ApiClient.API_URL, server.url("/").toString())
    }

    override fun after() {
        System.clearProperty(ApiClient.API_URL)
        server.shutdown()
    }
}
