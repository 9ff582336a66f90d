/*
 * Robolectric tests of the chat screen and the image viewer against a local chat server, where
 * ChatServlet holds the stored messages and ChatSocket holds the live connections. setUp saves a
 * server-issued token in Session before any screen opens. open starts ChatActivity for one
 * conversation with user id "me" and keeps its controller so that tearDown can close it. waitFor
 * alternates main-looper idling with real sleeps, so posted UI work and background network threads
 * both move forward.
 */
package com.valvolor.chat.demo.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.IdRes
import app.resources2.R
import chat.Session
import chat.api.ChatRepository
import chat.net.ack.AckCallback
import chat.ui.permission.PermissionDialogFragment
import com.valvolor.chat.core.api.ApiClient
import com.valvolor.chat.demo.imageviewer.ImageViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import server.ChatServlet
import server.ChatSocket
import server.StubServer
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StubServer.start()
        Session.saveToken(ChatServlet.issueToken())
    }

    /**
     * Only screens opened through open are kept here. The viewer built directly in
     * viewerShowsTheImageAndSavesIt is not kept, so it is never torn down.
     */
    private val screens = mutableListOf<ActivityController<ChatActivity>>()

    // Closing the screens ends their socket connections.
    @After
    fun tearDown() = screens.forEach { it.pause().stop().destroy() }

    /**
     * The controller is recorded before setup runs, so tearDown still reaches it if setup throws.
     */
    private fun open(conversation: String) = Robolectric.buildActivity(ChatActivity::class.java,
        Intent(app, ChatActivity::class.java).putExtra("conversationId", conversation).putExtra("userId", "me"))
        .also { screens += it }.setup().get()

    /**
     * Runs up to 301 rounds. Each round moves the main looper 10 ms and sleeps 10 ms of real time,
     * about 3 seconds of real waiting in all. The final assert checks the condition once more, so
     * a timeout fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0..300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /**
     * Searches only the rows the RecyclerView has attached, not every adapter item, so a message
     * that is off screen gives null.
     */
    private fun Activity.row(text: String): View? = findViewById<RecyclerView>(R.id.messageList).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.messageText)?.text == text }
    }

    /**
     * toString on the nullable text gives the string "null" when the row or its status view is
     * missing, so comparisons fail instead of throwing.
     */
    private fun Activity.status(text: String) = row(text)?.findViewById<TextView>(R.id.statusText)?.text.toString()

    /**
     * Posts an 8 by 8 RGB JPEG, written to the cache dir, as sent by "friend" and blocks until the
     * upload returns. The !! operators throw if the reply has no attachment or URL.
     */
    private fun postImage(conversation: String): String {
        ApiClient.baseUrl = app.getString(R.string.chat_server_url)
        val image = File(app.cacheDir, "photo.jpg").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        return ChatRepository().postImage(conversation, "friend", image).blockingGet().attachment!!.url!!
    }

    @Test
    fun showsTheServersMessagesAndMarksTheOthersRead() {
        ChatServlet.store("shown", "friend", "hello", null)
        ChatServlet.store("shown", "friend", "again", null)
        val activity = open("shown")
        // Both stored messages must be shown, and every stored message must be marked read on the
        // server, before this user sends anything.
        waitFor { activity.status("again") == "SENT" && ChatServlet.messages("shown").all { it["read"] == true } }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyView).visibility)
        // The second ack comes after a receipt for the first own message would have been handled.
        waitFor { activity.findViewById<TextView>(IdRes.stateMessage).text == "Connected" }
        for (text in listOf("hi", "ho")) {
            activity.findViewById<EditText>(R.id.messageInput).setText(text)
            activity.findViewById<View>(IdRes.sendButton).performClick()
            waitFor { activity.status(text) == "SENT" }
        }
        // The two incoming messages are marked read, while the two this user just sent have no
        // read flag.
        assertEquals(listOf(true, true, null, null), ChatServlet.messages("shown").map { it["read"] })
    }

    @Test
    fun emptyConversationShowsTheEmptyView() {
        val activity = open("empty")
        waitFor { activity.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
    }

    @Test
    fun typingEnablesSendAndSendingGetsTheAck() {
        val activity = open("sent")
        val send = activity.findViewById<View>(IdRes.sendButton)
        waitFor { activity.findViewById<TextView>(IdRes.stateMessage).text == "Connected" }
        // A blank input keeps send disabled, real text enables it, and the click disables it
        // again.
        activity.findViewById<EditText>(R.id.messageInput).setText(" ")
        assertFalse(send.isEnabled)
        activity.findViewById<EditText>(R.id.messageInput).setText("hi")
        assertTrue(send.isEnabled)
        send.performClick()
        assertFalse(send.isEnabled)
        waitFor { activity.status("hi") == "SENT" }
        assertEquals("hi", ChatServlet.messages("sent")[0]["text"])
    }

    @Test
    fun lostConnectionShowsTheBanner() {
        val activity = open("lost")
        val banner = activity.findViewById<TextView>(IdRes.stateMessage)
        waitFor { banner.text == "Connected" }
        activity.findViewById<EditText>(R.id.messageInput).setText("hi")
        assertTrue(activity.findViewById<View>(IdRes.sendButton).isEnabled)
        // Dropping the server side of the socket must change the banner to the lost-connection
        // text and disable send, even though the input still holds text.
        ChatSocket.dropConnections()
        waitFor { banner.text == app.getString(R.string.chat_connection_lost_message) }
        assertFalse(activity.findViewById<View>(IdRes.sendButton).isEnabled)
    }

    @Test
    fun rowActionDeletesTheMessage() {
        ChatServlet.store("deleted", "friend", "bye", null)
        val activity = open("deleted")
        waitFor { activity.row("bye") != null }
        // The row's status text is clicked before its delete button. After that, the empty view
        // returns and the server's copy of the conversation is empty.
        activity.row("bye")!!.findViewById<View>(R.id.statusText).performClick()
        activity.row("bye")!!.findViewById<View>(R.id.deleteButton).performClick()
        waitFor { activity.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
        assertEquals(emptyList<Any>(), ChatServlet.messages("deleted"))
    }

    @Test
    fun imageAttachmentOpensTheViewer() {
        // The image is posted before the screen opens, so it arrives in the history as the only
        // row.
        val url = postImage("image")
        val activity = open("image")
        waitFor { activity.findViewById<RecyclerView>(R.id.messageList).childCount == 1 }
        val list = activity.findViewById<RecyclerView>(R.id.messageList)
        list.getChildAt(0).findViewById<View>(R.id.attachmentImage).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, started.component!!.className)
        assertEquals(url, started.getStringExtra("imageUri"))
    }

    @Test
    fun viewerShowsTheImageAndSavesIt() {
        val url = postImage("viewer")
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java,
            Intent(app, ImageViewerActivity::class.java).putExtra("imageUri", url)).setup().get()
        waitFor { viewer.findViewById<android.widget.ImageView>(R.id.photoView).drawable != null }
        viewer.findViewById<View>(R.id.saveButton).performClick()
        waitFor { app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)!!.list()!!.isNotEmpty() }
    }

    @Test
    fun permissionDialogButtonRunsTheRequest() {
        val activity = open("permission")
        activity.findViewById<View>(R.id.pickImage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The permission dialog is the first child fragment of the activity's first fragment. Its
        // button must request read access with code 173, and passing that same code back as
        // granted must start a picker for images.
        val dialog = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as PermissionDialogFragment
        dialog.requireView().findViewById<View>(IdRes.buttonRoot).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(173, request.requestCode)
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(173, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("image/*", shadowOf(activity).nextStartedActivityForResult.intent.type)
    }

    @Test
    fun pickedTextFileIsSentAndAnEmptyOneRefused() {
        // The permission is granted up front, and each pick's picker intent is answered with the
        // file's URI.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = open("files")
        waitFor { activity.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
        for (file in listOf(File(app.filesDir, "empty.txt").apply { writeText("") }, File(app.filesDir, "notes.txt").apply { writeText("notes") })) {
            activity.findViewById<View>(R.id.pickFile).performClick()
            val picker = shadowOf(activity).nextStartedActivityForResult.intent
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        // The empty file is picked first. Because the latest toast is still the refusal, the text
        // file raised no toast, and it ends up as the first row's attachment name.
        assertEquals(app.getString(R.string.file_not_valid), ShadowToast.getTextOfLatestToast())
        waitFor {
            activity.findViewById<RecyclerView>(R.id.messageList).getChildAt(0)?.findViewById<TextView>(R.id.attachmentName)
                ?.let { it.visibility == View.VISIBLE && it.text == "notes.txt" } == true
        }
    }

    @Test
    fun ackTimeoutDeliversNoAckOnce() {
        val delivered = mutableListOf<Any>()
        // AckCallback is given 1 and no ack is ever delivered. The one call it receives has a
        // single argument, an array that holds "No Ack", and the later deliverOnce adds nothing.
        val ack = object : AckCallback(1) {
            override fun call(vararg objects: Any) {
                delivered.addAll(objects)
            }
        }
        waitFor { delivered.isNotEmpty() }
        ack.deliverOnce("late ack")
        assertEquals(listOf(listOf("No Ack")), delivered.map { (it as Array<*>).toList() })
    }
}
