/*
 * Creates, fills and deletes timestamp-named JPEG files on external storage, and copies images
 * into the shared Pictures area. A picked image is decoded, re-encoded as JPEG and written to such
 * a file, while a file path can also be turned into a Uri that other apps can write to. The copy
 * into Pictures runs on a background coroutine and picks the storage route by API level. Failures
 * are caught and logged or sent to Crashlytics instead of thrown, so callers only see null or
 * nothing.
 */
package com.zalvefen.support.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.helper.BitmapHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FileUtil {
    fun getOutputMediaFileUri(context: Context): Uri {
        val file = getRawFile()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            FileProvider.getUriForFile(context, "com.zalvefen.support.provider", file)
        else
            Uri.fromFile(file)
    }

    fun getFileFromUri(context: Context, uri: Uri?): File? {
        return try {
            if (uri != null) {
                // Decodes through BitmapHelper, then compresses to JPEG at Const.IMAGE_QUALITY in
                // memory, so the file is always JPEG whatever the source format.
                val bitmap = BitmapHelper().decodeSampledBitmap(context, uri)
                val bytes = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, Const.IMAGE_QUALITY, bytes)
                // The name is the current millisecond time, so two calls in the same millisecond
                // share one file: createNewFile returns false and the write overwrites it.
                val file = File(Environment.getExternalStorageDirectory().absolutePath, "${System.currentTimeMillis()}.jpg")
                file.createNewFile()
                FileOutputStream(file).use { it.write(bytes.toByteArray()) }
                file
            } else {
                null
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Only regular files are deleted. Directories and missing paths are skipped, and the result of
     * delete is not checked.
     */
    fun deleteFile(file: File) {
        try {
            if (file.exists() && file.isFile) {
                file.delete()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun getRawFile() = File(
        Environment.getExternalStorageDirectory().absolutePath,
        "${System.currentTimeMillis()}.jpg")
}

/**
 * Spaces are stripped before the lookup, so "my photo.jpg" is read as "myphoto.jpg" and gives
 * "jpg".
 */
fun getExtensionFrom(file: File): String = file.name.replace(" ", "")
    .let { MimeTypeMap.getFileExtensionFromUrl(it) }

fun saveImageToPicturesDir(context: Context, resultUri: Uri) {
    // Runs on the IO dispatcher in GlobalScope, so the call returns at once, outlives the caller
    // and reports no result.
    GlobalScope.launch(Dispatchers.IO) {
        try {
            val imageName = "Zalvefen_${System.currentTimeMillis()}.jpg"
            val contentResolver = context.contentResolver
            // From API 29 the image goes through MediaStore into Pictures/<app name> with
            // IS_PENDING set to 1, which hides it from other apps until the bytes are written.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val imageDetails = ContentValues().apply {
                    put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imageName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}${File.separator}${
                            context.resources.getString(R.string.app_name)}")
                    put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
                }
                // If insert returns null, the !! throws and the catch below records it.
                val fileUri = contentResolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), imageDetails)!!
                contentResolver.openOutputStream(fileUri)?.use { outputStream ->
                    contentResolver.openInputStream(resultUri)!!.use { it.copyTo(outputStream) }
                    outputStream.close()
                    // Clearing first means the update writes only IS_PENDING=0, which publishes
                    // the finished image without rewriting the other columns.
                    imageDetails.clear()
                    imageDetails.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
                    contentResolver.update(fileUri, imageDetails, null, null)
                }
            } else {
                // Before API 29 the file is written directly into the public Pictures subfolder
                // and then scanned so the media index picks it up. The scan callback only logs.
                val pictureDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.resources.getString(R.string.app_name))
                if (!pictureDir.exists()) {
                    pictureDir.mkdirs()
                }
                val raw = File(pictureDir, imageName).apply {
                    createNewFile()
                }
                raw.outputStream().use { outputStream ->
                    contentResolver.openInputStream(resultUri)!!.use { it.copyTo(outputStream) }
                    outputStream.close()
                    MediaScannerConnection.scanFile(context, arrayOf(raw.absolutePath), arrayOf("image/jpeg")) { path, uri ->
                        Log.i("ExternalStorage", "Scanned $path")
                        Log.i("ExternalStorage", "-> uri=$uri")
                    }
                }
            }
        } catch (ex: Exception) {
            // Exceptions, including those from the !! checks, go to Crashlytics and never reach
            // the caller.
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }
}
