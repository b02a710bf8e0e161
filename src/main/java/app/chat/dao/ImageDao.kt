package app.chat.dao

import android.database.Cursor
import com.garnoro.close.persistence.CloseDatabase
import entities.PublicImage
import images.ImageKey
import imagekeys.ImageKeyConverter

/** Images the chat backend serves at a URL, under their key (table public_image). */
class ImageDao(private val database: CloseDatabase) {
    private val inserter = EntityInserter(this, database, 11)

    /** Stores the image, replacing the one stored under the same key. */
    fun insert(image: PublicImage) {
        database.assertNotMainThread()
        inserter.insert(image)
    }

    fun find(key: ImageKey): PublicImage? {
        database.assertNotMainThread()
        return database.query("SELECT * FROM public_image WHERE imageKey = ?", arrayOf(ImageKeyConverter.fromImageKey(key)))
            .use { c -> if (c.moveToFirst()) read(c) else null }
    }

    private fun read(c: Cursor) = PublicImage().apply {
        imageKey = ImageKeyConverter.toImageKey(c.getString(c.getColumnIndexOrThrow("imageKey")))
        url = c.getString(c.getColumnIndexOrThrow("url"))
        width = c.getInt(c.getColumnIndexOrThrow("width"))
        height = c.getInt(c.getColumnIndexOrThrow("height"))
        format = c.getString(c.getColumnIndexOrThrow("format"))
    }
}
