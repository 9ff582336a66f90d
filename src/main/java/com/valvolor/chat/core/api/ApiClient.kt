/*
 * Holds the shared Moshi instance and builds a Retrofit for the chat server around a given OkHttp
 * client, with JSON conversion and RxJava 2 return types.
 */
package com.valvolor.chat.core.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiClient {
    /**
     * The chat server's address; the screen that uses the chat sets it from chat_server_url.
     */
    lateinit var baseUrl: String

    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * Builds a new Retrofit on each call; baseUrl must be set first, or reading the lateinit
     * throws.
     */
    fun getClient(client: OkHttpClient): Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
}
