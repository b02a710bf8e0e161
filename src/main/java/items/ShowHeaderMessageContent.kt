package items

import model.ImageInfo

/** The info page's first row: the show's name (as its sender) over the show's picture, when it has one. */
class ShowHeaderMessageContent(@JvmField val sender: MessageSender?, @JvmField val show: ImageInfo?) : ChatItem
