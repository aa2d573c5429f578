/*
 * Builds the client stack once, on first access. Every create call returns a Retrofit proxy that
 * shares the same interceptor, OkHttp client and Gson converter.
 */
package com.alsavik.app.net

import com.google.gson.Gson
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's one OkHttp client, Gson and Retrofit, which create the chatroom API interfaces.
 * The interfaces' paths are absolute URLs; when the system property `api.url` is set
 * (e.g. `http://127.0.0.1:8089`), every request goes to that scheme, host and port instead,
 * keeping its path and query.
 */
object ApiClient {
    const val API_URL = "api.url"

    private val okHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request()
            // The property is read on every request, so setting or clearing it redirects calls at
            // once. A value that is not an http or https URL makes toHttpUrl throw.
            val target = System.getProperty(API_URL)?.toHttpUrl()
                ?: return@addInterceptor chain.proceed(request)
            val url = request.url.newBuilder()
                .scheme(target.scheme).host(target.host).port(target.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        }
        .build()

    /**
     * Retrofit needs a base URL ending in a slash, even though the interfaces use absolute ones.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("https://api.voiceroom.example/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
