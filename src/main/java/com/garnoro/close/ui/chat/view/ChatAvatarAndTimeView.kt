package com.garnoro.close.ui.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import databinding.ChatAvatarAndTimeBinding
import events.tracx.courseduduc.R

/** A chat message's sender avatar (photo or initials) with the time beside it. */
class ChatAvatarAndTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val binding: ChatAvatarAndTimeBinding

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.chat_avatar_and_time, this)
        binding = ChatAvatarAndTimeBinding.bind(this)
    }

    /** The time's distance from the start: after the avatar when it shows, else the bubble's inset. */
    fun setTimestampLeftMargin(margin: Int) {
        val params = binding.chatMessageTimestamp.layoutParams as ViewGroup.MarginLayoutParams
        val avatarShown = binding.chatMessageAvatarImage.visibility != GONE || binding.chatMessageAvatarText.visibility != GONE
        val avatar = if (avatarShown) binding.chatMessageAvatarImage.layoutParams.width else 0
        params.leftMargin = (margin - avatar).coerceAtLeast(0)
        binding.chatMessageTimestamp.layoutParams = params
    }
}
