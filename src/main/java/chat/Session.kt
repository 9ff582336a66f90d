package chat

/**
 * Keeps the chat token that the app saved after signing in.
 */
class Session {
    companion object {
        private var savedToken: String? = null

        fun getSavedToken(): String? = savedToken

        fun saveToken(token: String?) {
            savedToken = token
        }
    }
}
