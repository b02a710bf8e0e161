package com.garnoro.close.ui.chat

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import events.tracx.courseduduc.R

/** A card's chat message in full (a shop product's or web page's title and text), over the channel screen. */
class ChatMessageDetailFragment : DialogFragment(R.layout.fragment_chat_message_detail) {
    /** The chat screen that opened it from a card. */
    @JvmField
    var messageListener: ChatFragment? = null

    /** A survey's options on a page of their own: the card that opened it. */
    @JvmField
    var surveyPositionCallback: surveycallbacks.SurveyPositionCallback? = null

    @JvmField
    var surveyMessageCallback: surveyactions.SurveyMessageCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val chat = parentFragment as ChatFragment
        val content = chat.content
        val uuid = requireArguments().getString(ARGS_CHAT_MESSAGE_UUID)
        val message = content?.messages?.firstOrNull { it.uuid == uuid }
        // The opened message goes to the chat's analytics.
        if (message != null && savedInstanceState == null)
            chat.track(app.chat.ui.ChatMessageTracker(items.ChatMessage(message, null), chat.chatViewModel, chat.controller.analytics, null))
        val product = content?.products?.get(uuid)
        view.findViewById<TextView>(R.id.detail_title).text = product?.name ?: message?.title
        view.findViewById<TextView>(R.id.detail_text).text = product?.description ?: message?.description ?: message?.body
        view.findViewById<View>(R.id.detail_close).setOnClickListener { dismiss() }
    }

    companion object {
        const val TAG = "ChatMessageDetailFragment"
        const val ARGS_CHAT_MESSAGE_UUID = "ARGS_CHAT_MESSAGE_UUID"

        /** Read by the holders before they build the fragment (the class is loaded); holds nothing. */
        @JvmField
        val companionMarker = 0

        @JvmStatic
        fun newInstance(uuid: String) = ChatMessageDetailFragment().apply { arguments = bundleOf(ARGS_CHAT_MESSAGE_UUID to uuid) }
    }
}
