/*
 * Runs ChatRepository against StubServer. Before each test, ApiClient is pointed at the server URL
 * from resources, and Session holds a token issued by ChatServlet. One test uploads a file and an
 * image, reads them back, pages through them, reads the messages since the first one and deletes
 * it. Another checks that a server error and an unreachable port both arrive on EventBus as
 * ApiErrorEvent. The last checks that each call reads the token from Session, not the repository's
 * constructor.
 */
package chat.api

import app.resources2.R
import chat.Session
import chat.events.EventBus
import com.valvolor.chat.core.api.ApiClient
import com.valvolor.chat.core.api.ApiErrorEvent
import com.valvolor.chat.core.api.ApiErrorType
import com.valvolor.chat.model.attachment.Attachment
import com.valvolor.chat.model.attachment.AttachmentType
import com.valvolor.chat.model.response.DeleteResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import server.ChatServlet
import server.StubServer
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ChatRepositoryTest {
    private val repository = ChatRepository()

    @Before
    fun setUp() {
        StubServer.start()
        ApiClient.baseUrl = RuntimeEnvironment.getApplication().getString(R.string.chat_server_url)
        Session.saveToken(ChatServlet.issueToken())
    }

    /**
     * Writes the text into a file under the app cache dir, so each upload sends real content.
     */
    private fun file(name: String, text: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText(text) }

    /**
     * Fetches the URL directly and returns the Content-Type header, a space, then the body, so one
     * assert checks both.
     */
    private fun served(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
        .let { it.header("Content-Type") + " " + it.body()!!.string() }

    @Test
    fun uploadsPagesAndDeletesMessages() {
        val file = repository.uploadFile("c1", "u1", file("notes.json", """{"a":1}""")).blockingGet()
        val image = repository.postImage("c1", "u1", file("photo.jpg", "jpeg bytes")).blockingGet()
        assertEquals(Attachment(AttachmentType.FILE, file.attachment!!.url, "notes.json"), file.attachment)
        // Each stored file comes back with its type and unchanged bytes: the .json as
        // application/json, the .jpg as image/jpeg.
        assertEquals("application/json {\"a\":1}", served(file.attachment!!.url!!))
        assertEquals("image/jpeg jpeg bytes", served(image.attachment!!.url!!))
        // The second argument skips that many messages: offset 0 gives both in upload order,
        // offset 1 only the image.
        assertEquals(listOf(file, image), repository.getMessages("c1", 0, 5).blockingGet().messages)
        assertEquals(listOf(image), repository.getMessages("c1", 1, 5).blockingGet().messages)
        // Messages since the file's timestamp exclude the file itself and hold only the later
        // image.
        assertEquals(listOf(image), repository.getMessagesSince("c1", file.timeStamp!!).blockingGet().messages)
        // The delete reply names the deleted id, and the next page no longer holds the file.
        assertEquals(DeleteResponse("Message ${file.id} deleted"), repository.deleteMessage("c1", file.id).blockingGet())
        assertEquals(listOf(image), repository.getMessages("c1", 0, 5).blockingGet().messages)
    }

    @Test
    fun failedCallsBecomeErrorEvents() {
        val events = EventBus.eventsOfType(ApiErrorEvent::class.java).test()
        // Offset -1 makes the server answer with an error; await waits until the failure has been
        // published.
        repository.getMessages("c2", -1, 1).test().await()
        // Binding port 0 and closing the socket gives a free port with no listener, so the next
        // call cannot connect.
        ApiClient.baseUrl = "http://localhost:" + ServerSocket(0).use { it.localPort } + "/"
        repository.getMessages("c2", 0, 1).test().await()
        // Events arrive in call order: the server error first, then the unreachable host.
        assertEquals(listOf(ApiErrorType.SERVER_ERROR, ApiErrorType.SERVER_UNREACHABLE), events.values().map { it.type })
    }

    @Test
    fun tokenIsReadAgainAtEachCall() {
        Session.saveToken(null)
        val unsigned = ChatRepository()
        // Building the repository without a token succeeds; the failure comes once a call is made.
        assertThrows(UninitializedPropertyAccessException::class.java) { unsigned.getMessages("c3", 0, 1) }
        Session.saveToken("wrong")
        // A token the server does not know is rejected with 401, thrown by blockingGet as
        // HttpException.
        assertEquals(401, assertThrows(HttpException::class.java) { unsigned.getMessages("c3", 0, 1).blockingGet() }.code())
        Session.saveToken(ChatServlet.issueToken())
        // The same instance succeeds once a valid token is saved; conversation c3 has no messages.
        assertEquals(emptyList<Any>(), unsigned.getMessages("c3", 0, 1).blockingGet().messages)
    }
}
