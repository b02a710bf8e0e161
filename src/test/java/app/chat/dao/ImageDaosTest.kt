/*
 * Checks under Robolectric, on an in-memory database, that the image DAO and the image file DAO
 * store and find rows by ImageKey. A second insert with the same key replaces the first, and both
 * the kind and the id of a key must match for a find to succeed.
 */
package app.chat.dao

import androidx.room.Room
import com.garnoro.close.persistence.CloseDatabase
import entities.ImageMeta
import entities.PublicImage
import images.ImageKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ImageDaosTest {
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CloseDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() = database.close()

    @Test
    fun imagesAreStoredAndFoundByTheirKey() {
        val images = database.imageDao()
        images.insert(PublicImage().apply { imageKey = ImageKey("SHOW", 3L); url = "https://x/a.jpg"; width = 40; height = 30 })
        // This uses the same key as the line above, so the find below must return this second row.
        images.insert(PublicImage().apply { imageKey = ImageKey("SHOW", 3L); url = "https://x/b.jpg"; width = 80; height = 60 })
        val found = images.find(ImageKey("SHOW", 3L))!!
        assertEquals("https://x/b.jpg", found.url)
        assertEquals(ImageKey("SHOW", 3L), found.imageKey)
        assertNull(images.find(ImageKey("SHOW", 4L)))
        // Same id with another kind finds nothing, so the kind part of the key counts.
        assertNull(images.find(ImageKey("CHAT", 3L)))

        val files = database.imageFileDao()
        files.insert(ImageMeta().apply { imageKey = ImageKey("QUEUE_ITEM", 9L); imagePath = "/p/9.jpg"; width = 5; height = 4; updatedAt = Date(1_000L) })
        val file = files.find(ImageKey("QUEUE_ITEM", 9L))!!
        assertEquals("/p/9.jpg", file.imagePath)
        assertEquals(Date(1_000L), file.updatedAt)
        // The file table is separate: a key stored only through imageDao is not found here.
        assertNull(files.find(ImageKey("SHOW", 3L)))
    }
}
