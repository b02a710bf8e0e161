/*
 * Holds the views of one message row, looked up once from the row's item view so binding code
 * reads fields instead of searching the tree. The viewType records which MessageViewType layout
 * the row came from.
 */
package views

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import events.tracx.courseduduc.R
import viewtype.MessageViewType

/** The views of a message row (layouts item_chat_message_from_*): the bubble with its photo, photo group and text. */
class MessageViewHolderViews(itemView: View, val viewType: MessageViewType) {
    /**
     * Every lookup runs when the holder is built, so each layout it is used with must contain all
     * eight ids.
     */
    val messageLayout: ViewGroup = itemView.findViewById(R.id.messageLayout)
    val singleImage: ImageView = itemView.findViewById(R.id.message_photo)
    val imageContainer: ViewGroup = itemView.findViewById(R.id.imageContainer)
    val groupImageTop: ImageView = itemView.findViewById(R.id.groupImageTop)
    val groupImageBottom: ImageView = itemView.findViewById(R.id.groupImageBottom)
    val groupOverlay: View = itemView.findViewById(R.id.groupOverlay)
    val groupImageCount: TextView = itemView.findViewById(R.id.groupImageCount)
    val messageText: TextView = itemView.findViewById(R.id.message_text)
}
