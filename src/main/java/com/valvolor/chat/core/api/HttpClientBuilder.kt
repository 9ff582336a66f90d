/*
 * Serves as its own interceptor: intercept adds the header, sorts a failure into at most one
 * callback by the order of its checks, and still hands back the response or exception.
 */
package com.valvolor.chat.core.api

import com.squareup.moshi.JsonReader
import com.valvolor.chat.model.auth.Token
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Builds a client that sends the token and reports failures to the listener before the caller
 * sees them.
 */
class HttpClientBuilder(private val listener: ApiErrorHandler, private val token: Token) : Interceptor {

    fun build(): OkHttpClient = OkHttpClient.Builder().addInterceptor(this).build()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
                .header("Authorization", "Bearer " + token.accessToken)
                .build()
        val response = try {
            chain.proceed(request)
        } catch (e: SocketTimeoutException) {
            listener.onConnectionTimeout()
            throw e
        } catch (e: IOException) {
            listener.onServerUnreachable(e.message)
            throw e
        }
        when {
            response.code() >= 500 -> listener.onServerError(response.message())
            // peekBody reads a copy, so the caller can still read the body; a 404 lands here, a
            // 503 on the line above.
            !response.isSuccessful -> listener.onErrorBody(response.peekBody(Long.MAX_VALUE).string())
            !isJson(response) -> listener.onMalformedJson()
        }
        return response
    }

    private fun isJson(response: Response): Boolean = try {
        // skipValue reads one JSON value; an empty or non-JSON body throws and counts as
        // malformed, even on success.
        JsonReader.of(response.peekBody(Long.MAX_VALUE).source()).skipValue()
        true
    } catch (e: IOException) {
        false
    }
}
