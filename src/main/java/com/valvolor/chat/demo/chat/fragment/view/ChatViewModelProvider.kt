/*
 * Supplies Koin definition parameters that hold the chat fragment, so a definition resolved with
 * them receives that fragment.
 */
package com.valvolor.chat.demo.chat.fragment.view

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

internal class ChatViewModelProvider(private val fragment: ChatFragment) : () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters {
        return parametersOf(fragment)
    }
}
