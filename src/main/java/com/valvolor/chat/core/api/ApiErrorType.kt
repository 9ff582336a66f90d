/*
 * Kinds of API failure; error bodies have no kind of their own here.
 */
package com.valvolor.chat.core.api

enum class ApiErrorType {
    MALFORMED_JSON, SERVER_UNREACHABLE, CONNECTION_TIMEOUT, SERVER_ERROR
}
