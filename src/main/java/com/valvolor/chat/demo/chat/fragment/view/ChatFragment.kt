package com.valvolor.chat.demo.chat.fragment.view

import androidx.fragment.app.Fragment

class ChatFragment : Fragment()
