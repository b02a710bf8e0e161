package types

/** What a cached chat image belongs to; its name and the owner's id make the image's key. */
enum class ImageType { QUEUE_ITEM }
