/*
 * Base for repositories that need an authenticated OkHttpClient: each getAuthorizedHttpClient call
 * first reloads the saved token from Session, then builds a client from that token and an error
 * handler, an ApiErrorListener by default.
 */
package chat.api

import android.annotation.SuppressLint
import chat.Session
import com.valvolor.chat.core.api.ApiErrorHandler
import com.valvolor.chat.core.api.HttpClientBuilder
import com.valvolor.chat.model.auth.Token
import okhttp3.OkHttpClient

open class AuthManager {
    open lateinit var token: Token
    private val errorListener: ApiErrorHandler = ApiErrorListener()

    @SuppressLint("CheckResult")
    private fun restoreToken() {
        val savedToken: String? = Session.getSavedToken()
        // With no saved token, token keeps its previous value; if it was never assigned, reading
        // it below throws UninitializedPropertyAccessException.
        savedToken?.let {
            token = Token(it)
        }
    }

    protected fun getAuthorizedHttpClient(customListener: ApiErrorHandler = errorListener): OkHttpClient {
        restoreToken()
        return HttpClientBuilder(
            customListener, token
        ).build()
    }
}
