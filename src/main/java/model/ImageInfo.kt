package model

/** A chat photo on the device. */
class ImageInfo(@JvmField val path: String?)
