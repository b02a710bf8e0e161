package timetable

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat.ui.ChatViewModel
import com.garnoro.close.ui.chat.ChatFragment
import events.tracx.courseduduc.R
import items.ChatMessage

/**
 * What the timetable cards of a channel screen share: each card's view and message by timetable
 * uuid, whether it shows its slots in a row (true) or as a list (false), and the default colours
 * and heights; the chat's view model holds the show (its time zone).
 */
class TimetableViewHelper(fragment: ChatFragment, private val rebind: (ChatMessage) -> Unit) {
    @JvmField
    val chatViewModel: ChatViewModel = fragment.chatViewModel
    @JvmField
    val context: Context = fragment.requireContext()
    @JvmField
    val viewsByUuid = HashMap<String, View>()
    @JvmField
    val messagesByUuid = HashMap<String, ChatMessage>()
    @JvmField
    val expandedStates = HashMap<String, Boolean>()
    @JvmField
    val defaultBackgroundColor = ContextCompat.getColor(context, R.color.chat_card)
    @JvmField
    val defaultTextColor = ContextCompat.getColor(context, R.color.chatMessageText)
    @JvmField
    val defaultTitleColor = ContextCompat.getColor(context, R.color.chat_text)
    @JvmField
    val gradientStartColor = ContextCompat.getColor(context, android.R.color.transparent)
    @JvmField
    val expandedBackgroundHeight = context.resources.getDimensionPixelSize(R.dimen.timetable_foldout_expanded_height)
    @JvmField
    val collapsedBackgroundHeight = context.resources.getDimensionPixelSize(R.dimen.timetable_foldout_collapsed_height)

    /** The foldout tapped: the card switches between its slots in a row and as a list. */
    fun toggle(uuid: String) {
        expandedStates[uuid] = expandedStates[uuid] != true
        messagesByUuid[uuid]?.let(rebind)
    }

    /** Each card's title: its message's title. */
    fun updateExpandedState() = update(R.id.timetableTitle) { it.message.title }

    /** Each card's subtitle: its message's text. */
    fun updateCollapsedState() = update(R.id.timetableSubtitle) { it.message.body }

    private fun update(id: Int, text: (ChatMessage) -> String?) {
        for ((uuid, view) in viewsByUuid) {
            val message = messagesByUuid[uuid] ?: continue
            val textView = view.findViewById<TextView>(id)
            textView.text = text(message)
            textView.visibility = if (textView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
