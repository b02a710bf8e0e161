package items

import model.ImageInfo

/** A carousel of photo messages shown as one row: the first message, with all of the carousel's photos. */
class GroupPhotosMessageContent @JvmOverloads constructor(
    message: entities.ChatMessage,
    image: ImageInfo?,
    @JvmField val images: List<ChatMessage>,
    sender: MessageSender? = null,
    showSenderName: Boolean = false,
    showTime: Boolean = false,
    showAvatar: Boolean = false,
) : ChatMessage(message, image, sender, showSenderName, showTime, showAvatar)
