/*
 * Stores and looks up image_meta rows for images kept on the device. insert hands the entity to an
 * EntityInserter. find runs a keyed query and maps the first row by column name. Both check first
 * that they are off the main thread.
 */
package app.chat.dao

import android.database.Cursor
import com.garnoro.close.persistence.CloseDatabase
import entities.ImageMeta
import images.ImageKey
import imagekeys.ImageKeyConverter
import java.util.Date

/** Images kept on the device (path, size, format), under their key (table image_meta). */
class ImageFileDao(private val database: CloseDatabase) {
    private val inserter = EntityInserter(this, database, 0)

    /** Stores the image's file, replacing the one stored under the same key. */
    fun insert(image: ImageMeta) {
        database.assertNotMainThread()
        inserter.insert(image)
    }

    fun find(key: ImageKey): ImageMeta? {
        database.assertNotMainThread()
        // The key is turned into its stored string so it matches imageKey; no row gives null.
        return database.query("SELECT * FROM image_meta WHERE imageKey = ?", arrayOf(ImageKeyConverter.fromImageKey(key)))
            .use { c -> if (c.moveToFirst()) read(c) else null }
    }

    private fun read(c: Cursor) = ImageMeta().apply {
        imageKey = ImageKeyConverter.toImageKey(c.getString(c.getColumnIndexOrThrow("imageKey")))
        width = c.getInt(c.getColumnIndexOrThrow("width"))
        height = c.getInt(c.getColumnIndexOrThrow("height"))
        format = c.getString(c.getColumnIndexOrThrow("format"))
        imagePath = c.getString(c.getColumnIndexOrThrow("imagePath"))
        val updated = c.getColumnIndexOrThrow("updatedAt")
        // updatedAt is nullable, so a NULL column gives null, not Date(0).
        updatedAt = if (c.isNull(updated)) null else Date(c.getLong(updated))
    }
}
