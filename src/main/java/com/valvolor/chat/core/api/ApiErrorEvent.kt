/*
 * Pairs one kind of API failure with an optional message, null by default.
 */
package com.valvolor.chat.core.api

data class ApiErrorEvent(val type: ApiErrorType, val message: String? = null)
