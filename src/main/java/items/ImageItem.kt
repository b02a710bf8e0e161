package items

import model.ImageInfo

/** A queued (not yet sent) photo message, as an image pager page. */
class ImageItem(@JvmField val message: entities.ChatMessage) : ChatItem {
    @JvmField
    var image: ImageInfo? = null
}
