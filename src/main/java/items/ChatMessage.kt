package items

import model.ImageInfo

/** A sent chat message with its photo, as an image pager page. */
class ChatMessage(@JvmField val message: entities.ChatMessage, @JvmField val image: ImageInfo?) : ChatItem
