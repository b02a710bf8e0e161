package l

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File

/**
 * The edit-profile avatar's picture contracts, by [kind]: 1 picks an image of the given MIME type (GetContent), 2
 * takes a photo (the camera's preview picture, kept as a file in the cache); both answer the picture's Uri.
 */
class b_2(private val kind: Int) : ActivityResultContract<String?, Uri?>() {
    private lateinit var cache: File

    override fun createIntent(context: Context, input: String?): Intent {
        cache = File(context.cacheDir, "avatar.jpg")
        return if (kind == 1) ActivityResultContracts.GetContent().createIntent(context, input ?: "image/*")
        else ActivityResultContracts.TakePicturePreview().createIntent(context, null)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        if (kind == 1) return ActivityResultContracts.GetContent().parseResult(resultCode, intent)
        if (!::cache.isInitialized) return null
        val bitmap = ActivityResultContracts.TakePicturePreview().parseResult(resultCode, intent) ?: return null
        cache.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(cache)
    }
}
