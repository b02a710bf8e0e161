package items

import model.ImageInfo

/** Who a chat row says sent it: a name, and a profile photo when the sender has one. */
class MessageSender(@JvmField val name: String, @JvmField val image: ImageInfo?)
