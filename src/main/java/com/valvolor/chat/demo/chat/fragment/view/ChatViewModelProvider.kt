package com.valvolor.chat.demo.chat.fragment.view

import l.b.c.f.a_2
import l.b.c.f.b_2

internal class ChatViewModelProvider(private val fragment: ChatFragment) : () -> a_2 {
    /**
     * Nothing is resolved until invoked, and each call resolves again.
     */
    override fun invoke(): a_2 {
        return b_2.a(fragment)
    }
}
