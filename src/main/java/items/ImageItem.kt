package items

import model.ImageInfo

/** A queued (not yet sent) message, as a chat row and, with its photo, an image pager page. */
class ImageItem(@JvmField val message: entities.ChatLiteMessage) : ChatItem {
    @JvmField
    var image: ImageInfo? = null
}
