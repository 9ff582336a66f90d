package com.valvolor.chat.demo.chat.fragment.view

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.socket.emitter.Emitter

/**
 * Hands a socket's connect or disconnect on to the main thread, each event in turn.
 */
internal class ConnectionListener(private val connected: MutableLiveData<Boolean>, private val value: Boolean) :
        Emitter.Listener {

    override fun call(vararg args: Any?) {
        AndroidSchedulers.mainThread().scheduleDirect { connected.value = value }
    }
}
