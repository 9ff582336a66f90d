/*
 * Turns the HTTP client's error callbacks into ApiErrorEvent posts on the shared EventBus, so any
 * subscriber to that event type hears of malformed JSON, unreachable servers, timeouts and server
 * errors, with the optional message passed on unchanged.
 */
package chat.api

import chat.events.EventBus
import com.valvolor.chat.core.api.ApiErrorEvent
import com.valvolor.chat.core.api.ApiErrorHandler
import com.valvolor.chat.core.api.ApiErrorType

/**
 * The internal constructor keeps creation inside this module; AuthManager builds one as its
 * default handler.
 */
class ApiErrorListener internal constructor() : ApiErrorHandler {
    override fun onMalformedJson() {
        EventBus.post(ApiErrorEvent(ApiErrorType.MALFORMED_JSON))
    }

    override fun onServerUnreachable(msg: String?) {
        EventBus.post(ApiErrorEvent(ApiErrorType.SERVER_UNREACHABLE, msg))
    }

    override fun onConnectionTimeout() {
        EventBus.post(ApiErrorEvent(ApiErrorType.CONNECTION_TIMEOUT))
    }

    override fun onServerError(msg: String?) {
        EventBus.post(ApiErrorEvent(ApiErrorType.SERVER_ERROR, msg))
    }

    override fun onErrorBody(errorBody: String) {
    }
}
