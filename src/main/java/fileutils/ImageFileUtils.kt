package fileutils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexViewModel

/** A new JPEG file for an image to share, in the app's cache, which its file provider serves to the app picked. */
fun Context.createImageFile(): File =
    File(cacheDir, "shared").apply { mkdirs() }.let { File.createTempFile("image_", ".jpg", it) }

/** The content Uri of [file] that the app's file provider hands out. */
fun Context.uriForFile(file: File): Uri = FileProvider.getUriForFile(this, "$packageName.close.fileprovider", file)

/** [createImageFile] with the context the selfie actions save with ([ZenmeVexViewModel.shareContext]). */
fun ZenmeVexViewModel.createImageFile(): File = shareContext!!.createImageFile()

fun ZenmeVexViewModel.uriForFile(file: File): Uri = shareContext!!.uriForFile(file)
