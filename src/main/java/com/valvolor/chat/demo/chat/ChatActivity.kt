package com.valvolor.chat.demo.chat

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.resources2.R
import chat.util.biLet
import com.valvolor.chat.core.api.ApiClient
import com.valvolor.chat.demo.chat.fragment.view.ChatFragment
import com.valvolor.chat.demo.chat.fragment.view.ChatViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The chat view model, made with the chat fragment that ChatViewModelProvider hands in.
 */
val chatModule = module {
    viewModel { (fragment: ChatFragment) ->
        val arguments = fragment.requireArguments()
        ChatViewModel(arguments.getString("conversationId")!!, arguments.getString("userId")!!,
                fragment.getString(R.string.chat_socket_url))
    }
}

/**
 * Demo screen of the chat, shown when the extras "conversationId" and "userId" name the conversation
 * and the user; the chat token is the one saved in chat.Session.
 */
class ChatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (GlobalContext.getOrNull() == null) startKoin { modules(chatModule) }
        ApiClient.baseUrl = getString(R.string.chat_server_url)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            (intent.getStringExtra("conversationId") to intent.getStringExtra("userId")).biLet { conversationId, userId ->
                val arguments = bundleOf("conversationId" to conversationId, "userId" to userId)
                supportFragmentManager.beginTransaction()
                        .replace(android.R.id.content, ChatFragment().also { it.arguments = arguments }).commit()
            }
        }
    }

    /**
     * The chat's permission requests go out from this activity; their results go on to the chat.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        supportFragmentManager.fragments.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }
}
