package repository

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.NetworkResult
import java.io.File
import nu.veldezo.shared.data.model.NetworkError

/**
 * The selfie repository, under the name the selfie action view model gives it
 * (AppComponent's selfieRepositoryProvider): it keeps the user's selfie as a JPEG file.
 */
class PagedCollectionRepository {

    private val selfieFile = MutableLiveData<File?>()

    /** The kept selfie's file, null while there is none. */
    val selfie: LiveData<File?> get() = selfieFile

    /** Keeps [bitmap] as the selfie, in [directory], replacing the one kept before; returns its file. */
    fun saveSelfie(directory: File, bitmap: Bitmap): File {
        val file = File(directory, "selfie.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        selfieFile.postValue(file)
        return file
    }

    /**
     * Removes the kept selfie whose id (its file's write time, as the selfie actions read it) is [id]; an error
     * when that selfie is no longer the kept one.
     */
    fun confirmZenmeVex(id: Long): NetworkResult<File> {
        val file = selfieFile.value
        if (file == null || file.lastModified() != id) return NetworkResult.error(NetworkError(404, "no such selfie"))
        file.delete()
        selfieFile.value = null
        return NetworkResult.success(file)
    }
}
