package items

import model.ImageInfo

/** A carousel of photo messages shown as one row: the first message, with all of the carousel's photos. */
class GroupPhotosMessageContent(
    message: entities.ChatMessage,
    image: ImageInfo?,
    @JvmField val images: List<ChatMessage>,
) : ChatMessage(message, image)
