/*
 * Binds chat items into one recycled message row, choosing the row layout from the message view
 * type when the holder is built. bindContent is the entry point. For a ChatMessage it compares
 * view tags that hold the last bound uuid and updatedAt, so it can skip redundant text and image
 * work, then applies bubble colors, text, single or grouped photos and click listeners. For an
 * ImageItem it shows a pending message as an app user row with a sending or failed label. Margins,
 * sizes and colors come from the base holder and the adapter, and the view tags carry over from
 * whatever item the row showed before.
 */
package app.chat.ui2

import com.garnoro.close.ui.chat.ChatMessageAdapter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.util.Linkify
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.recyclerview.widget.RecyclerView
import items.ChatItem
import items.ChatMessage
import items.GroupPhotosMessageContent
import items.ImageItem
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.garnoro.close.ui.chat.ChatFragment
import events.tracx.courseduduc.R
import imageloader.ImageLoader
import com.bumptech.glide.RequestBuilder as ImageRequest
import com.bumptech.glide.RequestManager as ImageRequests
import model.ImageInfo
import adapter.MessageAdapterType
import enums.ContentType
import types.CornerType
import types.MessageKind
import enums.SendStatus
import types.SenderType
import views.MessageViewHolderViews
import viewtype.MessageViewType
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The layout is inflated before the base class is constructed, so the view type passed here is
 * fixed for this holder. chatMessageAdapter supplies the adapter type and the app user colors, and
 * chatFragment receives the photo and video clicks.
 */
class ChatMessageViewHolder(
    inflater: LayoutInflater,
    parentView: RecyclerView,
    messageViewType: MessageViewType,
    val chatMessageAdapter: ChatMessageAdapter,
    val chatFragment: ChatFragment

) : BaseChatMessageViewHolder(inflateItemView(inflater, parentView, messageViewType)) {

    // Views of the message item
    val viewHolder = MessageViewHolderViews(itemView, messageViewType)

    companion object {
        // Called from the superclass argument of the constructor, so it lives in the companion and
        // can use only its parameters. It inflates with attachToRoot false and leaves attaching to
        // the RecyclerView.
        private fun inflateItemView(
            inflater: LayoutInflater,
            parentView: RecyclerView,
            messageViewType: MessageViewType
        ): View {
            // SHOW shares the other-user layout. Any other unlisted view type throws
            // IllegalArgumentException while the holder is being created.
            val layoutResId = when (messageViewType) {
                MessageViewType.APP_USER -> R.layout.item_chat_message_from_app_user
                MessageViewType.OTHER_USER -> R.layout.item_chat_message_from_other_user
                MessageViewType.SHOW -> R.layout.item_chat_message_from_other_user
                MessageViewType.CHAT -> R.layout.item_chat_message_from_chat
                else -> throw IllegalArgumentException("View type unsupported")
            }
            return inflater.inflate(layoutResId, parentView, false)
        }
    }

    // Shortcut to access the message layout params
    private fun messageParams() = viewHolder.messageLayout.layoutParams as RelativeLayout.LayoutParams

    /**
     * Sets only the height of the single image view; its width comes from the layout.
     */
    private fun updateImageHeight(imageWidth: Int, imageHeight: Int) {
        val imageView = viewHolder.singleImage
        // A zero or negative dimension would make a ratio meaningless or divide by zero, so these
        // cases fall back to defaultImageHeight.
        if (imageWidth <= 0 || imageHeight <= 0) {
            // Without width/height we have to use the default height
            imageView.layoutParams.height = defaultImageHeight
        } else {
            // The available width is the screen width minus the left margin and a right margin
            // chosen by adapter type, so CHAT adapters use chatMessageRightMargin.
            val horizontalMargins = messageLeftMargin +
                if (chatMessageAdapter.adapterType == MessageAdapterType.CHAT) chatMessageRightMargin else messageRightMargin

            // Calculate the maximum height
            val screenWidth = context.resources.displayMetrics.widthPixels
            // Despite its name this is horizontal space. The final height is this width scaled by
            // the capped height-to-width ratio.
            val maxHeight = (screenWidth - horizontalMargins).toFloat()
            val imageRatio = imageWidth.toFloat() / imageHeight.toFloat()
            val heightRatio = imageHeight.toFloat() / imageWidth.toFloat()

            // Limit to 4:5 ratio
            val maxRatio = 1.25f
            // Portrait images taller than 1.25 times their width are cut to that ratio. Example:
            // 1000 by 2000 gives heightRatio 2, so cappedHeight becomes 1250.
            val cappedHeight = if (heightRatio <= maxRatio) {
                imageHeight.toFloat()
            } else {
                imageWidth.toFloat() * maxRatio
            }

            // Limit to 10:1 ratio
            val wideRatio = 10f
            // Panoramas wider than ten times their height are treated as exactly 10:1, which keeps
            // the row from getting flatter than that. Example: 4000 by 100 gives imageRatio 40, so
            // cappedWidth becomes 1000 while cappedHeight stays 100.
            val cappedWidth = if (imageRatio <= wideRatio) {
                imageWidth.toFloat()
            } else {
                imageHeight.toFloat() * wideRatio
            }

            // Calculate the height
            val height = (cappedHeight / cappedWidth * maxHeight).toInt()
            // With 1000 px of space, the 1000 by 2000 image gets 1250 / 1000 * 1000 = 1250 px and
            // the 4000 by 100 image gets 100 / 1000 * 1000 = 100 px. toInt drops any fraction.
            imageView.layoutParams.height = height
        }
    }

    /**
     * The first message of a run (updateCount 1) gets the large top margin and later ones get the
     * small one. SHOW rows always get the large margin. INFO adapters then override every case
     * with the small margin, so that check has to stay last.
     */
    private fun applyMessageTopMargin(updateCount: Int, viewType: MessageViewType) {
        val smallMargin = smallTopMargin
        val bigMargin = largeTopMargin

        if (viewType != MessageViewType.SHOW) {
            messageParams().topMargin = if (updateCount == 1) {
                bigMargin
            } else {
                smallMargin
            }

        } else {
            messageParams().topMargin = bigMargin
        }

        if (chatMessageAdapter.adapterType == MessageAdapterType.INFO) {
            // For info always use the same margin
            messageParams().topMargin = smallMargin
        }
    }

    private fun loadImage(imageInfo: ImageInfo, viewType: MessageViewType, updateCount: Int) {
        // The height is set before the load starts. Dimensions are truncated to Int, and
        // non-positive values select the default height.
        updateImageHeight(imageInfo.width.toInt(), imageInfo.height.toInt())

        val imageView = viewHolder.singleImage
        val url = imageInfo.url
        // updatedAt, or the url when updatedAt is null, becomes the Glide signature for both
        // requests. A changed updatedAt therefore changes the cache key and forces a fresh load
        // for the same URL.
        val updatedAt = imageInfo.updatedAt

        // Build the thumbnail request
        val thumbnailSizeRequest = (Glide
            .with(context) as ImageRequests)
            .load(url)
            .signature(com.bumptech.glide.signature.ObjectKey(updatedAt ?: url.orEmpty()))
            .dontAnimate()
            .transform(com.bumptech.glide.load.MultiTransformation(
                com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                com.bumptech.glide.load.resource.bitmap.RoundedCorners(imageCornerRadiusThumbnail)
            )) as ImageRequest<android.graphics.drawable.Drawable>

        // Load a final image on top
        ((Glide
            .with(context) as ImageRequests)
            .load(url)
            .thumbnail(thumbnailSizeRequest)
            .signature(com.bumptech.glide.signature.ObjectKey(updatedAt ?: url.orEmpty()))
            .transform(com.bumptech.glide.load.MultiTransformation(
                com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                com.bumptech.glide.load.resource.bitmap.RoundedCorners(imageCornerRadius)
            )) as ImageRequest<android.graphics.drawable.Drawable>)
            .into(imageView)

        // The margin is applied right after the request is started and does not depend on its
        // result.
        applyMessageTopMargin(updateCount, viewType)
    }

    /**
     * The background tint is skipped when the view's background color tag already holds this
     * value, so rebinding the same color does no drawable work. A null color skips the tint
     * entirely.
     */
    private fun applyBubbleColors(backgroundColor: Int?, textColor: Int?) {
        val messageText = viewHolder.messageText

        // Set custom background color if it hasn't been changed yet
        if (backgroundColor != null && messageText.getTag(R.id.VIEW_TAG_BACKGROUND_COLOR) != backgroundColor) {
            try {
                // mutate gives this view its own drawable state, so setColor does not tint other
                // views sharing the same background resource. A background that is not a
                // GradientDrawable fails the cast, and the exception is caught below.
                val gradientDrawable = (messageText.background as GradientDrawable).mutate() as GradientDrawable
                gradientDrawable.setColor(backgroundColor)
            } catch (exception: RuntimeException) {
                // The background is not a gradient drawable, keep it unchanged
            }
            // The tag is stored even when tinting failed, so the same color is not retried on this
            // view.
            messageText.setTag(R.id.VIEW_TAG_BACKGROUND_COLOR, backgroundColor)
        }

        // Set custom text color
        if (textColor != null) {
            // Text color has no tag check and is set on every call that passes a non-null value.
            messageText.setTextColor(textColor)
        }
    }

    /**
     * Returns at once when the view already shows equal text. That also skips the size, margin and
     * link steps below, which then keep whatever an earlier bind applied.
     */
    private fun setMessageText(messageText: String, viewType: MessageViewType, updateCount: Int) {
        val messageTextView = viewHolder.messageText

        // Wasted motion, same data
        if (messageTextView.text == messageText) {
            return
        }

        messageTextView.text = messageText

        // Count the emojis in the text
        val pattern = "([\\u20a0-\\u32ff\\ud83c\\udc00-\\ud83d\\udeff\\udbb9\\udce5-\\udbb9\\udcee])"
        // The pattern is compiled again on every call that gets past the early return, and m
        // counts its matches over the whole string.
        val p = Pattern.compile(pattern)
        val m: Matcher = p.matcher(messageText)
        var numberOfEmojis = 0
        while (m.find()) {
            numberOfEmojis++
        }

        // Only a text made of symbols alone is shown as an emoji message
        var onlySymbols = true
        var symbolCount = 0
        // Iterates UTF-16 chars, so a character outside the basic plane yields two SURROGATE
        // chars. Any char of another type, such as a letter or a space, ends the scan.
        for (character in messageText) {
            val type = Character.getType(character)
            if (type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()) {
                onlySymbols = false
                break
            }
            symbolCount++
        }
        // Pure-symbol texts keep the larger of the regex count and half the char count, while
        // mixed texts become -1. Example: two emoji stored as four surrogate chars give
        // symbolCount 4, so at least 2, and the text size doubles. An empty text leaves 0 and the
        // default size.
        numberOfEmojis = if (onlySymbols) maxOf(numberOfEmojis, symbolCount / 2) else -1

        // Reset text size for the text, which comes in from a re-used view
        when (numberOfEmojis) {
            // A size is set on every pass, even for plain text, because a reused view may still
            // carry an enlarged emoji size.
            1 -> messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageTextSize * 3)
            2 -> messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageTextSize * 2)
            3 -> messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageTextSize * 1.5f)
            else -> messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageTextSize)
        }

        // CHAT rows override any emoji scaling with chatMessageTextSize.
        if (viewType == MessageViewType.CHAT) {
            messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, chatMessageTextSize)
        }
        applyTextMargin(updateCount, viewType)

        if (messageTextView.text == null) {
            // Do nothing
        } else if (
            viewType == MessageViewType.APP_USER ||
            viewType == MessageViewType.OTHER_USER ||
            viewType == MessageViewType.SHOW
        ) {
            // Links are added only for APP_USER, OTHER_USER and SHOW rows, so CHAT rows keep plain
            // text.
            Linkify.addLinks(messageTextView, Linkify.WEB_URLS + Linkify.PHONE_NUMBERS + Linkify.EMAIL_ADDRESSES)
        }
    }

    /**
     * Sets the bubble top margin for text content. The first item of a run gets the large margin
     * and later ones get textTopMargin, except CHAT rows, which use smallTopMargin instead.
     */
    private fun applyTextMargin(updateCount: Int, viewType: MessageViewType) {
        val bigMargin = largeTopMargin
        val smallMargin = smallTopMargin
        val emojiMargin = textTopMargin

        if (updateCount == 1) {
            messageParams().topMargin = bigMargin
        } else {
            messageParams().topMargin = emojiMargin
        }

        if (viewType == MessageViewType.CHAT) {
            if (updateCount == 1) {
                messageParams().topMargin = bigMargin
            } else {
                messageParams().topMargin = smallMargin
            }
        }
    }

    override fun bindContent(
        updateCount: Int,
        messageContent: ChatItem,
        showSendingIndicator: Boolean,
        showSendingIndicatorStillSending: Boolean
    ) {
        // The first margin is used under an image when no text follows it, the second when text
        // follows the image.
        val noMessageMargin = imageBottomMarginWithoutText
        val defaultMessageMargin = imageBottomMarginWithText
        
        val view = itemView
        val chatMessageAdapter = chatMessageAdapter

        if (messageContent is ChatMessage) {
            val viewType = messageContent.viewType()
            // Both comparisons read the tags left by the previous bind before they are overwritten
            // below. Moving the setTag calls above them would make every bind look unchanged. On a
            // fresh view both tags are null.
            val sameUuid = view.getTag(R.id.VIEW_TAG_UUID) == messageContent.message.uuid
            val sameUpdatedAt = view.getTag(R.id.VIEW_TAG_UPDATED_AT) == messageContent.message.updatedAt

            view.setTag(R.id.VIEW_TAG_UUID, messageContent.message.uuid)
            view.setTag(R.id.VIEW_TAG_UPDATED_AT, messageContent.message.updatedAt)

            // Only SHOW and APP_USER senders get bubble colors; other senders keep what the layout
            // or an earlier bind left.
            if (messageContent.message.senderType == SenderType.SHOW ||
                messageContent.message.senderType == SenderType.APP_USER) {

                var backgroundColor: Int? = null

                if (messageContent.message.backgroundColor?.isNotEmpty() == true) {
                    try {
                        // The stored color is a hex string without the leading hash. A parse
                        // failure leaves backgroundColor null, which applyBubbleColors ignores.
                        backgroundColor = Color.parseColor("#${messageContent.message.backgroundColor}")
                    } catch (exception: Exception) {
                        // Invalid color, no custom background color is used
                    }
                } else {
                    // With no custom color, app users take the adapter's color and SHOW senders
                    // take otherUserBackgroundColor.
                    backgroundColor = when (messageContent.message.senderType) {
                        SenderType.APP_USER -> chatMessageAdapter.appUserBackgroundColor
                        else -> otherUserBackgroundColor
                    }
                }

                var textColor: Int? = null

                if (messageContent.message.textColor?.isNotEmpty() == true) {
                    try {
                        // A parse failure leaves textColor null, so setTextColor is skipped for
                        // this bind.
                        textColor = Color.parseColor("#${messageContent.message.textColor}")
                    } catch (exception: Exception) {
                        // Invalid color, no custom text color is used
                    }
                } else {
                    textColor = when (messageContent.message.senderType) {
                        SenderType.APP_USER -> chatMessageAdapter.appUserTextColor
                        else -> otherUserTextColor
                    }
                }

                applyBubbleColors(
                    backgroundColor,
                    textColor
                )
            }

            var messageContentString: String? = null
            // Text and its visibility are recomputed only when the uuid or updatedAt differs from
            // the previous bind on this view.
            if (!sameUuid || !sameUpdatedAt) {
                // Content types with ordinals 0 to 2 show the raw text. Any other ordinal prepends
                // a fixed notice line, so the string is non-empty even when the message has no
                // text.
                messageContentString = when (messageContent.message.contentType().ordinal) {
                    0, 1, 2 -> {
                        messageContent.message.text
                    }
                    else -> "Een onbekend type wordt nog niet volledig ondersteund." + '\n' + messageContent.message.text
                }
                if (messageContentString.isNullOrEmpty()) {
                    // Image bottom margins change only when the text view is currently VISIBLE
                    // here, or GONE in the branch below, so margins follow the change of text
                    // state rather than being set on every bind.
                    if (viewHolder.messageText.visibility == View.VISIBLE) {
                        d_2.m(viewHolder.messageText)

                        (viewHolder.singleImage.layoutParams as LinearLayout.LayoutParams).bottomMargin = noMessageMargin
                        (viewHolder.imageContainer.layoutParams as LinearLayout.LayoutParams).bottomMargin = noMessageMargin
                    }
                } else {
                    if (viewHolder.messageText.visibility == View.GONE) {
                        d_2.v(viewHolder.messageText)

                        (viewHolder.singleImage.layoutParams as LinearLayout.LayoutParams).bottomMargin = defaultMessageMargin
                        (viewHolder.imageContainer.layoutParams as LinearLayout.LayoutParams).bottomMargin = defaultMessageMargin
                    }
                    // Passes the non-empty string on, but setMessageText may still return early if
                    // the view already shows the same text.
                    setMessageText(messageContentString, viewType, updateCount)
                }
            }

            // Photo and video messages share the image setup. Any other content takes the final
            // branch, which clears VIEW_TAG_HAS_IMAGE.
            if (messageContent.message.contentType() == MessageKind.PHOTO ||
                messageContent.message.contentType() == MessageKind.VIDEO) {

                // For info always use the same margin
                if (chatMessageAdapter.adapterType == MessageAdapterType.INFO) {
                    // INFO adapters reset the horizontal margins, and reassigning layoutParams
                    // makes the new margins take effect.
                    messageParams().leftMargin = messageLeftMargin
                    messageParams().rightMargin = messageRightMargin
                    viewHolder.messageLayout.layoutParams = messageParams()
                }

                if (messageContent is GroupPhotosMessageContent) {
                    // Setting the flag to false means a later single-photo bind on this recycled
                    // view always reloads its image.
                    view.setTag(R.id.VIEW_TAG_HAS_IMAGE, false)

                    d_2.m(viewHolder.singleImage)
                    d_2.v(viewHolder.imageContainer)
                    d_2.m(viewHolder.groupOverlay)

                    val images = messageContent.images

                    // Items are cast to nullable ChatMessage, so a missing index yields null and
                    // the matching image view is cleared below.
                    val imageFirst: ImageInfo? = (images.firstOrNull() as ChatMessage?)?.image
                    val imageSecond: ImageInfo? = (images.getOrNull(1) as ChatMessage?)?.image

                    // Load firstImage
                    if (imageFirst != null) {
                        ImageLoader.loadRoundedImage(
                            context,
                            viewHolder.groupImageTop,
                            imageFirst,
                            CornerType.TOP,
                            imageCornerRadius,
                            Priority.NORMAL,
                            null
                        )
                    } else {
                        viewHolder.groupImageTop.setImageBitmap(null)
                    }

                    // Load secondImage
                    if (imageSecond != null) {
                        // Only the bottom image load is given a GroupImageLoadListener; the top
                        // one passes null.
                        ImageLoader.loadRoundedImage(
                            context,
                            viewHolder.groupImageBottom,
                            imageSecond,
                            CornerType.BOTTOM,
                            imageCornerRadius,
                            Priority.NORMAL,
                            GroupImageLoadListener(this)
                        )
                    } else {
                        viewHolder.groupImageBottom.setImageBitmap(null)
                    }

                    // Update overlay text
                    val overlayCount = images.size - 1
                    // Counts every image except the first, so five images show "+4".
                    viewHolder.groupImageCount.text = "+$overlayCount"

                    applyMessageTopMargin(updateCount, viewType)

                } else {
                    // The tag may be absent, so comparing with true treats a missing value as
                    // false.
                    val hasImage = (view.getTag(R.id.VIEW_TAG_HAS_IMAGE) == true)
                    val imageInfo = messageContent.image
                    // When no image timestamp was stored, the image counts as unchanged and
                    // hasImage alone decides whether to reload.
                    val sameImage = if (view.getTag(R.id.VIEW_TAG_IMAGE_UPDATED_AT) != null) {
                        view.getTag(R.id.VIEW_TAG_IMAGE_UPDATED_AT) == imageInfo?.updatedAt
                    } else { true }

                    // Only update the image if we haven't loaded an image yet or if we need to update
                    if (!sameUuid || !sameImage || !hasImage) {
                        // This branch runs when the message differs, its image timestamp changed,
                        // or no image was loaded yet.
                        d_2.m(viewHolder.imageContainer)
                        d_2.v(viewHolder.singleImage)

                        if (imageInfo != null) {
                            view.setTag(R.id.VIEW_TAG_HAS_IMAGE, true)
                            // Stores the timestamp that the next bind compares against in
                            // sameImage.
                            view.setTag(R.id.VIEW_TAG_IMAGE_UPDATED_AT, imageInfo.updatedAt)
                            loadImage(imageInfo, viewType, updateCount)

                        } else {
                            view.setTag(R.id.VIEW_TAG_HAS_IMAGE, false)
                            // Without image info, the row still reserves height from the message's
                            // own dimensions, and the bitmap left by a recycled row is cleared.
                            updateImageHeight(messageContent.message.imageWidth, messageContent.message.imageHeight)

                            viewHolder.singleImage.setImageBitmap(null)
                            applyTextMargin(updateCount, viewType)
                        }
                    }
                }

                // Always reapply the click listener on rebind, as it might be linked to another object
                if (messageContent.message.contentType() == MessageKind.PHOTO) {
                    // Group messages get per-image listeners, the bottom one only when a second
                    // image exists. Otherwise the single image opens the message.
                    if (messageContent is GroupPhotosMessageContent) {
                        // Listeners are set on every bind because the view may have belonged to
                        // another message. The index 0 or 1 tells the fragment which image in the
                        // group was tapped.
                        viewHolder.groupImageTop.setOnClickListener {
                            chatFragment.onMessagePhotoClick(messageContent, 0)
                        }

                        if (messageContent.images.size >= 2) {
                            viewHolder.groupImageBottom.setOnClickListener {
                                chatFragment.onMessagePhotoClick(messageContent, 1)
                            }
                        } else {
                            // Clearing the listener stops a tap from reporting index 1 that was
                            // left over from an earlier group with two images.
                            viewHolder.groupImageBottom.setOnClickListener(null)
                        }

                    } else {
                        // Single photos report the whole message to the fragment rather than an
                        // index.
                        viewHolder.singleImage.setOnClickListener {
                            chatFragment.onMultiMessagePhotoClick(messageContent.message)
                        }
                    }

                } else if (messageContent.message.contentType() == MessageKind.VIDEO) {
                    viewHolder.singleImage.setOnClickListener {
                        chatFragment.onMultiMessageVideoClick(messageContent.message)
                    }
                }
            } else {
                // Non-media messages clear the image flag, so a later photo bind on this view
                // reloads.
                view.setTag(R.id.VIEW_TAG_HAS_IMAGE, false)

                d_2.m(viewHolder.singleImage)
                d_2.m(viewHolder.imageContainer)
            }

            if (chatMessageAdapter.adapterType == MessageAdapterType.CHAT) {
                // Only CHAT adapters call bindMessageLayout with the row's message layout and
                // content.
                bindMessageLayout(view, viewHolder.messageLayout, messageContent)
            }

        } else if (messageContent is ImageItem) {
            // ImageItem rows are the pending messages. Only the uuid is tagged, so
            // VIEW_TAG_UPDATED_AT keeps the value from the previous bind.
            val chatMessageItem = messageContent.message
            val message = chatMessageItem.text

            view.setTag(R.id.VIEW_TAG_UUID, chatMessageItem.uuid)

            // Pending messages are always shown as app user messages
            val viewType = MessageViewType.APP_USER

            // Show the message as a text if we have a message attached
            if (message != null) {
                // Pending text always uses the adapter's app user colors, matching the fixed
                // APP_USER view type.
                applyBubbleColors(
                    chatMessageAdapter.appUserBackgroundColor,
                    chatMessageAdapter.appUserTextColor
                )
                if (viewHolder.messageText.visibility == View.GONE) {
                    d_2.v(viewHolder.messageText)

                    (viewHolder.singleImage.layoutParams as LinearLayout.LayoutParams).bottomMargin = defaultMessageMargin
                    (viewHolder.imageContainer.layoutParams as LinearLayout.LayoutParams).bottomMargin = defaultMessageMargin
                }
                // Unlike the ChatMessage path, there is no tag check; setMessageText returns early
                // when the text is unchanged.
                setMessageText(message, viewType, updateCount)
            } else if (viewHolder.messageText.visibility == View.VISIBLE) {
                d_2.m(viewHolder.messageText)

                // We need to put some bottomMargin on the image
                (viewHolder.singleImage.layoutParams as LinearLayout.LayoutParams).bottomMargin = noMessageMargin
                (viewHolder.imageContainer.layoutParams as LinearLayout.LayoutParams).bottomMargin = noMessageMargin
            }

            // This should display a photo message
            if (chatMessageItem.type == ContentType.ADD_CHAT_MESSAGE_WITH_PHOTO) {
                // Only ADD_CHAT_MESSAGE_WITH_PHOTO items show the single image; the group
                // container is not used for pending rows.
                d_2.m(viewHolder.imageContainer)
                d_2.v(viewHolder.singleImage)

                val imageInfo = messageContent.image

                if (imageInfo != null) {
                    view.setTag(R.id.VIEW_TAG_HAS_IMAGE, true)
                    // A null image timestamp makes a later ChatMessage bind on this view treat its
                    // image as unchanged, so the reload then depends on the uuid and
                    // VIEW_TAG_HAS_IMAGE.
                    view.setTag(R.id.VIEW_TAG_IMAGE_UPDATED_AT, null)
                    loadImage(imageInfo, viewType, updateCount)

                    viewHolder.singleImage.setOnClickListener {
                        // Pending photos report the pending item itself, since no message object
                        // exists for them yet.
                        chatFragment.onPendingMessagePhotoClick(chatMessageItem)
                    }
                } else {
                    view.setTag(R.id.VIEW_TAG_HAS_IMAGE, false)

                    viewHolder.singleImage.setImageBitmap(null)
                    applyTextMargin(updateCount, viewType)
                }

            } else {
                d_2.m(viewHolder.imageContainer)
                d_2.m(viewHolder.singleImage)
            }

            // Always display the upload/send status
            val messageParams = viewHolder.messageLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Pending rows get statusBottomMargin to leave room for the status label. Reassigning
            // layoutParams makes the change take effect.
            messageParams.bottomMargin = statusBottomMargin
            viewHolder.messageLayout.layoutParams = messageParams

            // The time view is looked up by id on each bind rather than through viewHolder.
            val messageTime = view.findViewById<TextView>(R.id.chatMessageTime)
            d_2.v(messageTime)

            // FAILED and CANCELLED share the failed label; every other status shows the sending
            // label.
            if (
                chatMessageItem.status == SendStatus.FAILED ||
                chatMessageItem.status == SendStatus.CANCELLED) {

                messageTime.text = context.getString(R.string.chat_message_failed)

            } else {
                messageTime.text = context.getString(R.string.chat_message_sending)
            }
        }
    }
}
