/*
 * Chat screen wired to a ChatViewModel through a ChatPresenter, which calls showLoading,
 * showMessages and showConnected. Row actions, sends and uploads go straight to the view model.
 * Picking a camera image, gallery image or file uses one request code per source, 172, 173 and
 * 171, for both the permission request and the picker. That way the permission result and the
 * activity result can both tell the source.
 */
package com.valvolor.chat.demo.chat.fragment.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources2.IdRes
import app.resources2.R
import app.resources2.file.FileValidator
import app.resources2.util.image.ImageSaver
import chat.presenter.Presenter
import chat.ui.message.MessageAdapter
import chat.ui.permission.PermissionDialogFragment
import chat.view.BaseFragment
import com.valvolor.chat.model.enums.PermissionDialogType
import com.valvolor.chat.model.message.Message
import com.valvolor.chat.view.custom.ChatListEmptyView
import com.valvolor.chat.view.custom.ConnectionStatusView
import com.valvolor.chat.view.custom.MessageInputView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The chat screen of the conversation named by the "conversationId" argument, for the user named
 * by "userId".
 */
class ChatFragment : BaseFragment<List<Message>>(), MessageAdapter.Listener {

    /**
     * Resolved by Koin on first access; the chat module reads conversationId and userId from this
     * fragment's arguments, so they must be set before then.
     */
    private val viewModel: ChatViewModel by viewModel(parameters = ChatViewModelProvider(this))
    private val chatPresenter by lazy { ChatPresenter(this, viewModel) }
    /**
     * Set in onViewCreated; showLoading and showMessages throw if called before it.
     */
    private lateinit var adapter: MessageAdapter

    override fun getPresenter(): Presenter<List<Message>> = chatPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = MessageAdapter(requireContext(), this)
        view.findViewById<RecyclerView>(R.id.messageList).adapter = adapter
        view.findViewById<ChatListEmptyView>(R.id.emptyView)
                .bind(R.style.TextAppearance_AppCompat_Title, R.style.TextAppearance_AppCompat_Body1)
        val input = view.findViewById<MessageInputView>(R.id.messageInputView)
        // The send button lives inside the message input, so it is found by IdRes id there.
        input.findViewById<View>(IdRes.sendButton).setOnClickListener(SendClickListener(input, viewModel))
        view.findViewById<View>(R.id.pickCamera).setOnClickListener(PickClickListener(this, PermissionDialogType.CAMERA))
        view.findViewById<View>(R.id.pickImage).setOnClickListener(PickClickListener(this, PermissionDialogType.GALLERY))
        view.findViewById<View>(R.id.pickFile).setOnClickListener(PickClickListener(this, PermissionDialogType.FILES))
        super.onViewCreated(view, savedInstanceState)
    }

    internal fun showLoading() = adapter.showEmptyItem(requireView().findViewById(R.id.messageList))

    internal fun showMessages(messages: List<Message>) {
        adapter.setMessages(messages)
        adapter.hideEmptyItem(requireView().findViewById(R.id.messageList))
        // The empty view shows only for an empty list; the list's loading item is hidden either
        // way.
        requireView().findViewById<View>(R.id.emptyView).visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
    }

    internal fun showConnected(connected: Boolean) {
        requireView().findViewById<ConnectionStatusView>(R.id.connectionStatus).setConnected(connected)
        // Sending follows the socket state, so nothing can be sent while disconnected.
        requireView().findViewById<MessageInputView>(R.id.messageInputView).isSendEnabled = connected
    }

    /**
     * The second action of a row, its delete button, deletes the message.
     */
    override fun onAction(message: Message, view: View?) {
        // A null view or any other id does nothing.
        if (view?.id == R.id.deleteButton) viewModel.delete(message)
    }

    /**
     * Opens the picker of the type, or first asks for its permissions: the camera and storage
     * under 172, storage for the gallery under 173 and for files under 171.
     */
    internal fun pick(type: PermissionDialogType) {
        val activity = context ?: return
        val (code, request) = when (type) {
            PermissionDialogType.CAMERA -> 172 to CameraStoragePermissionRequest(activity)
            PermissionDialogType.GALLERY -> 173 to StoragePermissionRequest(activity)
            PermissionDialogType.FILES -> 171 to StoragePermissionRetryRequest(activity)
        }
        // Only the camera code adds CAMERA; every source needs READ_EXTERNAL_STORAGE.
        val permissions = if (code == 172) listOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        else listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            openPicker(code)
        } else {
            // When any permission is missing, the dialog gets the request object for this source
            // instead of the picker opening.
            PermissionDialogFragment(request).also { it.setType(type) }.show(childFragmentManager, null)
        }
    }

    /**
     * The code picks the intent and comes back with the result: 172 captures a photo, 173 gets an
     * image, any other code any file.
     */
    private fun openPicker(code: Int) = startActivityForResult(when (code) {
        172 -> Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        173 -> Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        else -> Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
    }, code)

    /**
     * ChatActivity forwards every permission result here; only all-granted results for the three
     * codes open the picker, and a denial or an empty result does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode in 171..173 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            openPicker(requestCode)
        }
    }

    /**
     * Sends the picked image or file; the camera hands back a bitmap, which is saved first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed pick sends nothing.
        if (resultCode != Activity.RESULT_OK) return
        // The capture intent has no output file, so the camera returns only a small bitmap in the
        // data extra; anything else there gives null.
        val picked = if (requestCode == 172) {
            (data?.extras?.get("data") as? Bitmap)?.let { Uri.fromFile(ImageSaver.save(requireContext(), it)) }
        } else {
            data?.data
        }
        // A null from copy skips the upload.
        FileValidator.copy(requireContext(), picked, FileInvalidToastCallback(this))?.let {
            // The flag is true for camera and gallery picks and false only for files, code 171.
            viewModel.upload(it, requestCode != 171)
        }
    }
}
