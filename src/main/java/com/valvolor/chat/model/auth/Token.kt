/*
 * Carries one access token as a non-null string.
 */
package com.valvolor.chat.model.auth

data class Token(val accessToken: String)
