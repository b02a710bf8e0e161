package com.garnoro.close.model.transfer

/** An image's bytes as downloaded, with its name and size in pixels. */
class ImageData(@JvmField val name: String?, @JvmField val width: Int, @JvmField val height: Int, @JvmField val bytes: ByteArray)
