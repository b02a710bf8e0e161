/*
 * Lays out and colours a chat message bubble for the chat list's view holders, working from the
 * message's content item. At construction it reads the sizes and colours it needs from the view's
 * resources once, and exposes many of them again under second names that the subclass holders
 * read. Subclasses override bindContent and onUnbind and call the helpers while binding.
 * bindMessageLayout sets the sender label, timestamp, avatar and content margins, and applyColors
 * sets bubble and text colours. The margin helpers adjust for the adapter type, and
 * updateImageHeight sizes an image to the screen width. applyColors keeps the layout's original
 * background and text colours in holder fields and marks tinted views with tags, so a recycled
 * view can be put back to its layout colours.
 */
package app.chat.ui2

import adapter.MessageAdapterType
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.extensions.internal.sessionprocessor.d_2
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView
import androidx.core.content.ContextCompat as ColorCompat
import items.ChatMessage as ChatMessageContent
import items.ChatItem as MessageContent
import events.tracx.courseduduc.R
import com.bumptech.glide.signature.ObjectKey as ImageSignature
import com.bumptech.glide.RequestManager as GlideRequests
import entities.ChatMessage
import text.NameFormat
import types.MessageKind
import types.SenderType
import util.TimeFormats
import viewholder.BaseViewHolder
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlin.math.roundToInt

abstract class BaseChatMessageViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Every value below is read once, when the holder is constructed, and is not refreshed
     * afterwards.
     */
    @JvmField val resources: Resources = view.resources
    @JvmField val context: Context = view.context
    val infoItemCornerRadius: Int = resources.getDimensionPixelSize(R.dimen.info_item_corner_radius)
    /** The card pictures' corner radius. */
    @JvmField
    val cornerRadius: Int = infoItemCornerRadius
    val chatMessageBackgroundColor: Int = ColorCompat.getColor(context, R.color.chatMessageBackground)
    val chatMessageTextColor: Int = ColorCompat.getColor(context, R.color.chatMessageText)
    val chatMessageTextSize: Float = resources.getDimension(R.dimen.chat_message_text_size)
    val chatMessageChatTextSize: Float = resources.getDimension(R.dimen.chat_message_chat_text_size)
    val chatMessageImageCornerRadius: Int = resources.getDimensionPixelSize(R.dimen.chat_message_image_corner_radius)
    private val chatMessageShowMarginSides: Int = resources.getDimensionPixelSize(R.dimen.chat_message_show_margin_sides)
    private val chatMessageHairlineWidth: Int = (resources.getDimension(R.dimen.chat_message_hairline) * 2).roundToInt()
    val chatMessageImageHeight: Int = resources.getDimensionPixelSize(R.dimen.chat_message_image_height)
    /**
     * The raw image corner radius in pixels, scaled by a tenth and rounded: 24 px gives 2.4 and so
     * 2.
     */
    val chatMessageImageCornerRadiusDp: Int = (resources.getDimension(R.dimen.chat_message_image_corner_radius) * 0.1f).roundToInt()
    val chatMessageImageMarginBottomWithoutText: Int = resources.getDimensionPixelSize(R.dimen.chat_message_image_margin_bottom_without_text)
    val chatMessageImageMarginBottomWithText: Int = resources.getDimensionPixelSize(R.dimen.chat_message_image_margin_bottom_with_text)
    val chatMessageMarginTop: Int = resources.getDimensionPixelSize(R.dimen.chat_message_margin_top)
    val chatMessageContentMarginBottomWithText: Int = resources.getDimensionPixelSize(R.dimen.chat_message_content_margin_bottom_with_text)
    val chatMessageNoMarginTop: Int = resources.getDimensionPixelSize(R.dimen.chat_message_no_margin_top)
    val chatMessageFirstMarginTop: Int = resources.getDimensionPixelSize(R.dimen.chat_message_first_margin_top)
    val itemContentMarginStart: Int = resources.getDimensionPixelSize(R.dimen.item_content_margin_start)
    val itemContentInfoMarginEnd: Int = resources.getDimensionPixelSize(R.dimen.item_content_info_margin_end)
    val itemContentChatMarginEnd: Int = resources.getDimensionPixelSize(R.dimen.item_content_chat_margin_end)
    /**
     * Twice the hairline dimension, rounded: a hairline of 0.75 px gives 1.5, which rounds to 2.
     */
    val chatMessageHairlineDouble: Int = (resources.getDimension(R.dimen.chat_message_hairline) * 2).roundToInt()
    val itemContentImageHeight: Int = resources.getDimensionPixelSize(R.dimen.item_content_image_height)
    val backgroundColor: Int = ColorCompat.getColor(context, R.color.background)
    val defaultBubbleColor: Int = ColorCompat.getColor(context, R.color.chatMessageBackground)
    val chatMessageContentMarginTop: Int = resources.getDimensionPixelSize(R.dimen.chat_message_content_margin_top)
    val chatMessageContentMarginTopWithSender: Int = resources.getDimensionPixelSize(R.dimen.chat_message_content_margin_top_with_sender)
    val chatMessageContentMarginBottom: Int = resources.getDimensionPixelSize(R.dimen.chat_message_content_margin_bottom)
    val chatMessageContentMarginBottomWithAvatar: Int = resources.getDimensionPixelSize(R.dimen.chat_message_content_margin_bottom_with_avatar)
    val chatMessageTimeMarginLeft: Int = resources.getDimensionPixelSize(R.dimen.chat_message_time_margin_left)
    val chatMessageTimeMarginLeftWithAvatar: Int = resources.getDimensionPixelSize(R.dimen.chat_message_time_margin_left_with_avatar)
    val itemContentMarginBottom: Int = resources.getDimensionPixelSize(R.dimen.item_content_margin_bottom)
    val itemContentLastItemMarginBottom: Int = resources.getDimensionPixelSize(R.dimen.item_content_last_item_margin_bottom)
    val itemCarouselHorizontalMargin: Int = resources.getDimensionPixelSize(R.dimen.item_carousel_horizontal_margin)
    val itemCarouselContentHorizontalMargin: Int = resources.getDimensionPixelSize(R.dimen.item_carousel_content_horizontal_margin)
    // The names the message, web widget and card holders read the sizes and colours under.
    val defaultImageHeight: Int = chatMessageImageHeight
    val messageLeftMargin: Int = resources.getDimensionPixelSize(R.dimen.chat_message_margin_left)
    val messageRightMargin: Int = resources.getDimensionPixelSize(R.dimen.chat_message_margin_right)
    val chatMessageRightMargin: Int = resources.getDimensionPixelSize(R.dimen.chat_message_chat_margin_right)
    val smallTopMargin: Int = resources.getDimensionPixelSize(R.dimen.chat_message_small_margin_top)
    val largeTopMargin: Int = chatMessageMarginTop
    val textTopMargin: Int = resources.getDimensionPixelSize(R.dimen.chat_message_text_margin_top)
    val imageCornerRadius: Int = chatMessageImageCornerRadius
    /**
     * A radius under 5 px scales and rounds to 0; coerceAtLeast lifts that to 1, so thumbnails
     * always get some rounding.
     */
    val imageCornerRadiusThumbnail: Int = chatMessageImageCornerRadiusDp.coerceAtLeast(1)
    val messageTextSize: Float = chatMessageTextSize
    val otherUserBackgroundColor: Int = chatMessageBackgroundColor
    val otherUserTextColor: Int = chatMessageTextColor
    val imageBottomMarginWithoutText: Int = chatMessageImageMarginBottomWithoutText
    val imageBottomMarginWithText: Int = chatMessageImageMarginBottomWithText
    val statusBottomMargin: Int = resources.getDimensionPixelSize(R.dimen.chat_message_status_margin_bottom)
    @JvmField
    val horizontalMargin: Int = itemContentMarginStart
    @JvmField
    val infoMargin: Int = itemContentInfoMarginEnd
    @JvmField
    val chatMargin: Int = itemContentChatMarginEnd
    /**
     * The layout's own bubble background, saved before the first custom colour is applied, so
     * newDrawable can rebuild it when a later message on this recycled holder needs default
     * colours.
     */
    private var layoutBackground: android.graphics.drawable.Drawable.ConstantState? = null
    /**
     * The layout's own text colours, saved on the same terms as the background above.
     */
    private var layoutTextColors: android.content.res.ColorStateList? = null

    /**
     * Empty in the base class; each subclass binds its own views here from the item at the given
     * position.
     */
    open fun bindContent(
        position: Int,
        messageContent: MessageContent,
        isFirstGroupedMessage: Boolean,
        isLastGroupedMessage: Boolean,
    ) {}

    /**
     * Empty hook that subclasses override to release what they bound.
     */
    open fun onUnbind() {}

    /**
     * Changes the content view's margin params in place and assigns them back at the end, because
     * only that assignment makes the view lay out again with the new margins.
     */
    fun bindMessageLayout(view: View, contentView: ViewGroup, chatMessageContent: ChatMessageContent) {
        val layoutParams = contentView.layoutParams as ViewGroup.MarginLayoutParams

        val senderView = view.findViewById<TextView>(R.id.itemChatMessageSender)
        // The sender label is touched only for messages from other users. Its top margin depends
        // on whether a name is shown, and a null sender name counts as not shown.
        if (chatMessageContent.isFromOtherUser()) {
            val sender = chatMessageContent.sender?.name
            if (chatMessageContent.showSenderName && sender != null) {
                d_2.v(senderView)
                senderView.text = sender
                layoutParams.topMargin = chatMessageContentMarginTopWithSender
            } else {
                d_2.m(senderView)
                layoutParams.topMargin = chatMessageContentMarginTop
            }
        }

        val chatMessage = chatMessageContent.chatMessage
        // This block runs for text, image and video messages from anyone and for every message
        // from another user. Other kinds from this user keep whatever bottom margin the params
        // already hold.
        if (chatMessage.kind == MessageKind.TEXT || chatMessage.kind == MessageKind.IMAGE || chatMessage.kind == MessageKind.VIDEO || chatMessageContent.isFromOtherUser()) {
            val chatAvatarAndTimeView = view.findViewById<ChatAvatarAndTimeView>(R.id.chatSenderAndTime)
            // When the time is shown, incoming messages put it in the avatar-and-time view and
            // this user's messages put it in the separate chatMessageTime view.
            if (chatMessageContent.showTime) {
                val sentDate = chatMessage.sentAt
                val formattedDate = formatChatMessageTimestamp(sentDate, context)
                if (chatMessageContent.isFromOtherUser()) {
                    d_2.v(chatAvatarAndTimeView.binding.chatMessageTimestamp)
                    chatAvatarAndTimeView.binding.chatMessageTimestamp.text = formattedDate
                } else {
                    val timeView = view.findViewById<TextView>(R.id.chatMessageTime)
                    d_2.v(timeView)
                    timeView.text = formattedDate
                }

                val timeView = view.findViewById<ChatAvatarAndTimeView>(R.id.chatSenderAndTime)
                if (chatMessageContent.isFromOtherUser()) {
                    // With an avatar, the timestamp and the content bottom margin shift to leave
                    // room for it. Without one, incoming messages use the same bottom margin as
                    // this user's messages.
                    if (chatMessageContent.showAvatar) {
                        val sender = chatMessageContent.sender
                        d_2.v(timeView.binding.chatMessageAvatarImage)

                        val image = sender?.image
                        // A sender image loads through Glide, keyed by its signature, so a changed
                        // signature makes Glide fetch the picture again instead of reusing the
                        // cached one. The request runs only when the view has a context.
                        if (image != null) {
                            d_2.m(timeView.binding.chatMessageAvatarText)
                            val avatarContext = timeView.context
                            if (avatarContext != null) {
                                (Glide.with(avatarContext) as GlideRequests)
                                    .load(image.url)
                                    .signature(ImageSignature(image.signature))
                                    .priority(Priority.NORMAL)
                                    .into(timeView.binding.chatMessageAvatarImage)
                            }
                        } else {
                            // Without an image, the sender's initials go over a white fill. Tildes
                            // are stripped from the name first, and a null sender leaves the text
                            // null.
                            d_2.v(timeView.binding.chatMessageAvatarText)
                            val name = if (sender != null) NameFormat.initials(sender.name.replace("~", "")) else null
                            timeView.binding.chatMessageAvatarText.text = name
                            timeView.binding.chatMessageAvatarImage.setImageResource(android.R.color.white)
                        }
                        timeView.setTimestampLeftMargin(chatMessageTimeMarginLeftWithAvatar)
                        layoutParams.bottomMargin = chatMessageContentMarginBottomWithAvatar
                    } else {
                        d_2.m(timeView.binding.chatMessageAvatarImage)
                        d_2.m(timeView.binding.chatMessageAvatarText)
                        timeView.setTimestampLeftMargin(chatMessageTimeMarginLeft)
                        layoutParams.bottomMargin = chatMessageContentMarginBottomWithText
                    }
                } else {
                    layoutParams.bottomMargin = chatMessageContentMarginBottomWithText
                }
            } else {
                // Without a time, the plain bottom margin applies. The avatar parts are touched
                // only for OTHER_USER or SHOW senders.
                layoutParams.bottomMargin = chatMessageContentMarginBottom
                if (chatMessageContent.isFromOtherUser()) {
                    d_2.m(chatAvatarAndTimeView.binding.chatMessageTimestamp)
                } else {
                    d_2.m(view.findViewById<TextView>(R.id.chatMessageTime))
                }
                if (chatMessage.senderType == SenderType.OTHER_USER || chatMessage.senderType == SenderType.SHOW) {
                    d_2.m(chatAvatarAndTimeView.binding.chatMessageAvatarImage)
                    d_2.m(chatAvatarAndTimeView.binding.chatMessageAvatarText)
                }
            }
        }

        contentView.layoutParams = layoutParams
    }

        // "Now" within a minute, otherwise the time, the date and time, or the date with year
        private fun formatChatMessageTimestamp(date: Date?, context: Context): String {
            if (date == null) return ""
            val now = Date()
            // The difference is taken as an absolute value, so a send time up to a minute in the
            // future also reads as now.
            val diffMillis = kotlin.math.abs(now.time - date.time)
            if (diffMillis < 60 * 1000L) {
                return context.getString(R.string.chat_message_now)
            }

            // Both calendars use the default time zone, so the year and day boundaries below are
            // local ones.
            val calendarNow = GregorianCalendar().apply { time = now }
            val calendarDate = GregorianCalendar().apply { time = date }

            return when {
                // The year is compared before the day of year, because the same day number in
                // another year must still show the year. For example, a date in March of last year
                // gets the year format, yesterday gets the date-and-time format, and earlier today
                // gets the time alone.
                calendarNow.get(Calendar.YEAR) != calendarDate.get(Calendar.YEAR) -> TimeFormats.DATE_YEAR_TIME_FORMAT.format(date)
                calendarNow.get(Calendar.DAY_OF_YEAR) != calendarDate.get(Calendar.DAY_OF_YEAR) -> TimeFormats.DATE_TIME_FORMAT.format(
                    date
                )
                else -> TimeFormats.TIME_FORMAT.format(date)
            }
        }

    /**
     * Only SHOW senders get custom colours. For any other sender, the method undoes an earlier
     * tint on a recycled view by rebuilding the saved background and text colours, clears the
     * tags, and returns.
     */
    fun applyColors(
        group: ViewGroup,
        view: TextView,
        chatMessage: ChatMessage,
    ) {
        if (chatMessage.senderType != SenderType.SHOW) {
            if (group.getTag(R.id.VIEW_TAG_BACKGROUND_COLOR) != null) {
                layoutBackground?.let { group.background = it.newDrawable(resources) }
                group.setTag(R.id.VIEW_TAG_BACKGROUND_COLOR, null)
            }
            if (view.getTag(R.id.VIEW_TAG_TEXT_COLOR) != null) {
                layoutTextColors?.let { view.setTextColor(it) }
                view.setTag(R.id.VIEW_TAG_TEXT_COLOR, null)
            }
            return
        }
        // Colours arrive as hex digits without a leading '#'. A null or empty background picks a
        // default by kind. A value parseColor rejects throws, is caught and gives null, so that
        // colour is left as it is.
        val backgroundColor = chatMessage.backgroundColor
        val textColor = chatMessage.textColor
        val bubbleColor =
            if (backgroundColor.isNullOrEmpty()) {
                // message kinds at these ordinals sit on the screen background colour
                when (chatMessage.kind.ordinal) {
                    // Matching on ordinal ties this choice to the declaration order of
                    // MessageKind; reordering its constants changes which kinds get the screen
                    // background.
                    6,
                    8,
                    10,
                    -> this.backgroundColor

                    else -> defaultBubbleColor
                }
            } else {
                try {
                    if (backgroundColor.isNotEmpty()) {
                        Color.parseColor("#$backgroundColor")
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            }
        val stringColor =
            if (textColor.isNullOrEmpty()) {
                chatMessageTextColor
            } else {
                try {
                    if (textColor.isNotEmpty()) {
                        Color.parseColor("#$textColor")
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            }
        // The tag holds the colour last applied, so rebinding the same colour skips the drawable
        // work. The original background is saved only while the group is untagged, so the saved
        // state is the layout's own and not an earlier tint.
        if (bubbleColor != null && group.getTag(R.id.VIEW_TAG_BACKGROUND_COLOR) != bubbleColor) {
            if (group.getTag(R.id.VIEW_TAG_BACKGROUND_COLOR) == null) {
                layoutBackground = group.background?.constantState
            }
            try {
                // mutate gives this view its own drawable state for the layer list and its
                // gradient layer. Without it, setColor could change every bubble that shares the
                // same constant state.
                val gd =
                    (group.background as LayerDrawable).mutate() as LayerDrawable
                val backLayerDrawable =
                    gd.findDrawableByLayerId(android.R.id.background) as GradientDrawable
                (backLayerDrawable.mutate() as GradientDrawable).setColor(bubbleColor)
            } catch (e: RuntimeException) {
                // background is not a layered drawable with a gradient layer; leave it as it is
            }
            // The tag is set even when recolouring failed, so the same colour is not tried again
            // on this view.
            group.setTag(R.id.VIEW_TAG_BACKGROUND_COLOR, bubbleColor)
        }
        // Text follows the same scheme as the background: the layout's colour list is saved before
        // the first override, and the text view's tag records the colour applied.
        if (stringColor != null && group.getTag(R.id.VIEW_TAG_TEXT_COLOR) != stringColor) {
            if (view.getTag(R.id.VIEW_TAG_TEXT_COLOR) == null) {
                layoutTextColors = view.textColors
            }
            view.setTextColor(stringColor)
            view.setTag(R.id.VIEW_TAG_TEXT_COLOR, stringColor)
        }
    }

    /**
     * Only INFO adapters change here. The last item gets its own bottom margin and every other
     * item gets the standard one; other adapter types leave the params untouched.
     */
    fun applyInfoBottomMargin(
        group: ViewGroup,
        messageAdapterType: MessageAdapterType,
        last: Boolean,
    ) {
        if (messageAdapterType == MessageAdapterType.INFO) {
            val layoutParams = group.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin =
                if (last) {
                    itemContentLastItemMarginBottom
                } else {
                    itemContentMarginBottom
                }
            group.layoutParams = layoutParams
        }
    }

    /**
     * Only CHAT adapters change. The right margin becomes the chat end margin, and the params are
     * assigned back so the change is laid out.
     */
    fun applyChatRightMargin(
        adapterType: MessageAdapterType,
        group: ViewGroup,
    ) {
        if (adapterType == MessageAdapterType.CHAT) {
            val layoutParams = group.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.rightMargin = itemContentChatMarginEnd
            group.layoutParams = layoutParams
        }
    }

    // The card holders call these on their content (or item) view.
    @JvmName("applyColorsOn")
    fun ViewGroup.applyColors(view: TextView, chatMessage: ChatMessage) = applyColors(this, view, chatMessage)

    /**
     * Each extension compiles to a JVM method with the receiver as its first parameter, which is
     * the same signature as the member it forwards to. JvmName gives it a distinct name; without
     * it the class would not compile.
     */
    @JvmName("bindMessageLayoutOn")
    fun View.bindMessageLayout(contentView: ViewGroup, content: ChatMessageContent) = bindMessageLayout(this, contentView, content)

    // The survey card names the parts it hands over.
    fun bindMessageLayout(root: View, messageLayout: android.widget.LinearLayout, message: ChatMessageContent) =
        bindMessageLayout(root, messageLayout as ViewGroup, message)

    /**
     * The cast makes the call resolve to the ViewGroup overload. Passing the LinearLayout
     * unchanged would pick this overload again and recurse without end. The flag is passed on as
     * last.
     */
    fun applyInfoBottomMargin(infoContainer: android.widget.LinearLayout, messageAdapterType: MessageAdapterType, isFirstMessage: Boolean) =
        applyInfoBottomMargin(infoContainer as ViewGroup, messageAdapterType, isFirstMessage)

    @JvmName("applyInfoBottomMarginOn")
    fun ViewGroup.applyInfoBottomMargin(messageAdapterType: MessageAdapterType, last: Boolean) =
        applyInfoBottomMargin(this, messageAdapterType, last)

    /**
     * Sets the image height from the message's stored aspect ratio and the width left on screen.
     * It falls back to a fixed height when either stored size is zero or negative, or when no
     * width is left.
     */
    fun updateImageHeight(
        imageView: ImageView,
        group: ViewGroup,
        chatMessage: ChatMessage,
        hasImage: Boolean,
        isIncoming: Boolean) {
        // Incoming images give up the carousel margin plus the gap between the chat end margin and
        // the carousel content margin. Incoming items without an image give up the carousel margin
        // on both sides, and all others give up nothing.
        val imageMargin = when {
            hasImage && isIncoming -> (itemCarouselHorizontalMargin + (itemContentChatMarginEnd - itemCarouselContentHorizontalMargin))
            isIncoming && !hasImage -> itemCarouselHorizontalMargin * 2
            else -> 0
        }

        val groupLayoutParams = group.layoutParams
        // The group's real margins are used when it has margin params; otherwise the configured
        // start and info end margins are used.
        val margins = if (groupLayoutParams is ViewGroup.MarginLayoutParams) {
            groupLayoutParams.leftMargin + groupLayoutParams.rightMargin
        } else {
            itemContentMarginStart + itemContentInfoMarginEnd
        }

        val imageHeight = chatMessage.imageHeight
        val imageWidth = chatMessage.imageWidth

        val context = itemView.context
        val height = if (imageHeight > 0 && imageWidth > 0) {
            // This uses the full display width, not the parent's width. Example: a 1080 px screen,
            // margins of 64, no image margin and 2 for hairlines leave 1014. An 800 by 600 image
            // then gets 1014 * 600 / 800, which is 760.5 and truncates to 760 in integer division.
            val availableSpace =
                context.resources.displayMetrics.widthPixels - margins - imageMargin - chatMessageHairlineDouble
            if (availableSpace > 0) {
                availableSpace * imageHeight / imageWidth
            } else {
                null
            }
        } else {
            null
        }

        if (height != null) {
            imageView.layoutParams.height = height
        } else {
            imageView.layoutParams.height = itemContentImageHeight
        }
    }
}
