package com.garnoro.close.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapter.MessageAdapterType
import androidx.core.content.ContextCompat
import app.chat.internal.ChatMessageQueue
import app.chat.ui2.ChatMessageViewHolder
import app.chat.ui2.WebWidgetViewHolder
import app.chat.ui2.BaseChatMessageViewHolder
import app.chat.ui2.ChatHeaderViewHolder
import app.chat.ui2.ChatInfoViewHolder
import app.chat.ui2.ItemCollectionViewHolder
import config.RemoteConfig
import timetable.TimetableViewHelper
import app.chat.ui2.ChatSurveyViewHolder
import app.chat.ui2.ShopProductHolder
import app.chat.ui2.WebPageHolder
import items.ShowHeaderMessageContent
import items.ChatItem
import items.GroupPhotosMessageContent
import items.ImageItem
import items.MessageSender
import model.ImageInfo
import viewtype.MessageViewType
import entities.ChatMessage
import entities.Show
import android.graphics.Color
import enums.MessageOrigin
import events.tracx.courseduduc.R

/**
 * The rows of one page of a channel screen (the info page's sticky cards or the chat page's
 * messages): one layout per message kind, bound from the loaded ChatContent.
 */
class ChatMessageAdapter(private val fragment: ChatFragment, private val info: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** Which page the rows fill, as the first commit's message holders ask it. */
    val adapterType: MessageAdapterType = if (info) MessageAdapterType.INFO else MessageAdapterType.CHAT
    val appUserBackgroundColor: Int by lazy { ContextCompat.getColor(fragment.requireContext(), R.color.chatMessageAppUserBackground) }
    val appUserTextColor: Int by lazy { ContextCompat.getColor(fragment.requireContext(), R.color.chatMessageText) }

    private var content: ChatContent? = null

    /** The timetable cards' shared state; a card folded open or shut is bound again. */
    private val timetableHelper by lazy {
        TimetableViewHelper(fragment) { card -> notifyItemChanged(headerRows + messages.indexOfFirst { it.uuid == card.message.uuid }) }
    }
    private var messages: List<ChatMessage> = emptyList()
    private var groups: Map<String, List<ChatMessage>> = emptyMap()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /** What the rows show; a refresh that changes none of it leaves the rows (and answers being typed) alone. */
    private var shownKey: List<Any?>? = null

    fun submit(content: ChatContent) {
        this.content = content
        val shown = content.messages.filter { it.sticky == info }
        // A carousel of sent photos is one row (where its first photo is), showing the carousel's photos in order.
        groups = shown.filter { it.type == ChatFragment.TYPE_PHOTO && it.carousel != null && it.localStateFlags == 0L }
            .groupBy { it.carousel!! }.filterValues { it.size > 1 }.mapValues { (_, photos) -> photos.sortedBy { it.carouselSortOrder ?: 0L } }
        messages = shown.filter { m -> m.carousel !in groups || shown.first { it.carousel == m.carousel } === m }
        val key = listOf(content.title) + messages.map {
            listOf(it.uuid, it.localStateFlags, it.updatedAt, content.surveys[it.uuid]?.survey?.status, content.surveyAnswers[it.uuid],
                groups[it.carousel]?.map { photo -> content.photos[photo.uuid] },
                content.photos[it.uuid], content.products[it.uuid]?.uuid, content.collections[it.uuid]?.items?.map { item -> item.uuid },
                content.timetables[it.uuid]?.timeSlots?.map { slot -> slot.uuid }, it.uuid in fragment.changedSurveys)
        }
        if (key == shownKey) return
        shownKey = key
        notifyDataSetChanged()
    }

    /** The info page starts with the show's header. */
    private val headerRows: Int get() = if (info && content != null) 1 else 0

    override fun getItemCount() = headerRows + messages.size

    /** The message a row shows (none for the header). */
    fun messageAt(position: Int): ChatMessage? = messages.getOrNull(position - headerRows)

    override fun getItemViewType(position: Int): Int {
        if (position < headerRows) return R.layout.item_show_header
        val message = messages[position - headerRows]
        return when (message.type) {
            ChatFragment.TYPE_SURVEY -> R.layout.item_chat_survey
            ChatFragment.TYPE_SHOP_PRODUCT -> R.layout.item_chat_shop_product
            ChatFragment.TYPE_PURCHASED_ITEMS -> R.layout.item_chat_purchased_item_collection
            ChatFragment.TYPE_TICKETS -> R.layout.item_chat_ticket_collection
            ChatFragment.TYPE_WEB_PAGE -> R.layout.item_chat_web_page
            // The chat page's web widgets are the first commit's WebWidgetViewHolder; the info page's are cards with a title.
            ChatFragment.TYPE_WEB_WIDGET -> if (info) R.layout.item_chat_web_widget_card else VIEW_TYPE_WEB_WIDGET
            ChatFragment.TYPE_TIMETABLE -> R.layout.item_chat_timetable
            // Text and photo messages: ChatMessageViewHolder, by the row's layout (queued ones are the app user's).
            else -> VIEW_TYPE_MESSAGE + ((item(position - headerRows) as? items.ChatMessage)?.viewType() ?: MessageViewType.APP_USER).ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_WEB_WIDGET) {
            WebWidgetViewHolder(LayoutInflater.from(parent.context), parent as RecyclerView, fragment, adapterType)
        } else if (viewType == R.layout.item_show_header) {
            ChatHeaderViewHolder(LayoutInflater.from(parent.context), parent as RecyclerView, fragment)
        } else if (viewType == R.layout.item_chat_survey) {
            ChatSurveyViewHolder(LayoutInflater.from(parent.context), parent as RecyclerView, fragment, adapterType, fragment.childFragmentManager)
        } else if (viewType == R.layout.item_chat_purchased_item_collection) {
            ItemCollectionViewHolder(LayoutInflater.from(parent.context), parent as RecyclerView, fragment, adapterType)
        } else if (viewType == R.layout.item_chat_ticket_collection) {
            ItemCollectionViewHolder(LayoutInflater.from(parent.context), parent as RecyclerView, fragment, RemoteConfig(), adapterType)
        } else if (viewType == R.layout.item_chat_timetable) {
            ChatInfoViewHolder(LayoutInflater.from(parent.context), parent as RecyclerView, timetableHelper, adapterType)
        } else if (viewType == R.layout.item_chat_shop_product) {
            ShopProductHolder(LayoutInflater.from(parent.context), parent as RecyclerView, adapterType, false, fragment.childFragmentManager)
        } else if (viewType == R.layout.item_chat_web_page) {
            WebPageHolder(LayoutInflater.from(parent.context), parent as RecyclerView, fragment, false, adapterType, fragment.childFragmentManager)
        } else if (viewType - VIEW_TYPE_MESSAGE in MessageViewType.entries.indices) {
            ChatMessageViewHolder(LayoutInflater.from(parent.context), parent as RecyclerView, MessageViewType.entries[viewType - VIEW_TYPE_MESSAGE], this, fragment)
        } else {
            Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // The info page's header: the show's name over its picture (none in the chat's data yet).
        if (position < headerRows) return (holder as ChatHeaderViewHolder).bindContent(0, ShowHeaderMessageContent(MessageSender(content!!.show.name, null), null), false, false)
        val message = messages[position - headerRows]
        // The cards: each holder reads its part of the row (the survey, product, collection or timetable); the last
        // card gets the larger bottom margin, and the holders' listeners name the row by its adapter position.
        if (holder is ChatSurveyViewHolder || holder is ShopProductHolder || holder is WebPageHolder ||
            holder is ItemCollectionViewHolder || holder is ChatInfoViewHolder) {
            val last = position - headerRows == messages.size - 1
            val card = if (holder is ChatSurveyViewHolder) fragment.surveyCard(message, photoOf(message))
            else items.ChatMessage(message, photoOf(message)).apply {
                shopProduct = content!!.products[message.uuid]
                timeTable = content!!.timetables[message.uuid]
                ticketCollection = content!!.collections[message.uuid]
                if (holder is ItemCollectionViewHolder) user = entities.AppUser(0).apply { userId = fragment.controller.channelService.appUserId }
            }
            return (holder as BaseChatMessageViewHolder).bindContent(position, card, last, false)
        }
        if (holder is WebWidgetViewHolder) {
            val index = position - headerRows
            return holder.bindContent(index, item(index), index > 0 && sameSender(messages[index - 1], message), messages.size == 1)
        }
        if (holder is ChatMessageViewHolder) {
            val index = position - headerRows
            // The first message of a run from one sender gets the larger gap above it.
            val first = index == 0 || !sameSender(messages[index - 1], message)
            return holder.bindContent(if (first) 1 else 2, item(index), false, false)
        }
        when (getItemViewType(position)) {
            R.layout.item_chat_web_widget_card -> {
                view.text(R.id.card_title, message.title)
                view.text(R.id.card_text, message.description)
                view.findViewById<WebView>(R.id.widget_web_view).loadUrl(message.url)
            }
        }
    }

    private fun sameSender(a: ChatMessage, b: ChatMessage) = a.origin == b.origin && a.fromUserId == b.fromUserId

    /** A message's photo on the device, with its size in pixels (the row keeps its shape) and when it last changed. */
    private fun photoOf(message: ChatMessage): ImageInfo? = content!!.photos[message.uuid]?.let { file ->
        val bounds = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
        android.graphics.BitmapFactory.decodeFile(file.path, bounds)
        ImageInfo(file.path, file.path, bounds.outWidth.coerceAtLeast(0).toLong(), bounds.outHeight.coerceAtLeast(0).toLong(), message.updatedAt)
    }

    /**
     * The row of a text or photo message: a sent one with its sender, time and photo; one still in
     * the upload queue as the queued item (its photo, and sending or not sent).
     */
    private fun item(index: Int): ChatItem {
        val message = messages[index]
        val photo = photoOf(message)
        if (message.localStateFlags != 0L) {
            return fragment.queuedItem(message.uuid) ?: ImageItem(ChatMessageQueue.queued(message))
        }
        // A run of messages from one sender: the first shows the name, the last the time (and avatar).
        val first = index == 0 || !sameSender(messages[index - 1], message)
        val last = index == messages.size - 1 || !sameSender(messages[index + 1], message)
        val name = content!!.users[message.fromUserId]
        val sender = if (message.origin == MessageOrigin.OTHER_USER && name != null) MessageSender(name, null) else null
        groups[message.carousel]?.let { photos ->
            val images = photos.map { items.ChatMessage(it, photoOf(it)) }
            return GroupPhotosMessageContent(message, photo, images, sender, first, last, last && sender != null)
        }
        return items.ChatMessage(message, photo, sender, first, last, last && sender != null)
    }

    private fun View.text(id: Int, text: CharSequence?) {
        findViewById<TextView>(id).apply {
            this.text = text
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        /** View types from here (to here plus the MessageViewType count) are message rows, one per MessageViewType. */
        const val VIEW_TYPE_MESSAGE = 1000

        /** The chat page's web widget rows. */
        const val VIEW_TYPE_WEB_WIDGET = 999
    }
}
