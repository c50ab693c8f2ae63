package com.zalvefen.support.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import com.zalvefen.support.helper.BitmapHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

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
                // Re-encodes the image as JPEG at quality 50, so the file is smaller than the
                // source and is always a .jpg.
                val bitmap = BitmapHelper().decodeSampledBitmap(context, uri)
                val bytes = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
                // The name comes from the current time in milliseconds, so two calls in the same
                // millisecond share one file.
                val file = File(Environment.getExternalStorageDirectory().absolutePath, "${System.currentTimeMillis()}.jpg")
                file.createNewFile()
                FileOutputStream(file).use { it.write(bytes.toByteArray()) }
                file
            } else {
                null
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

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
