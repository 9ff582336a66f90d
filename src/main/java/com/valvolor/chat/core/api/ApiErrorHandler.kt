/*
 * Receives each failure HttpClientBuilder's interceptor detects, one method per kind.
 */
package com.valvolor.chat.core.api

interface ApiErrorHandler {
    fun onMalformedJson()
    fun onServerUnreachable(msg: String?)
    fun onConnectionTimeout()
    fun onServerError(msg: String?)
    fun onErrorBody(errorBody: String)
}
