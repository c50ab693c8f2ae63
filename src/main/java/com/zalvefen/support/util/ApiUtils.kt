/*
 * Builds OkHttp multipart parts: plain form strings, and file parts whose media type is looked up
 * from the file's extension in the platform MIME table.
 */
package com.zalvefen.support.util

import android.webkit.MimeTypeMap
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun createStringMultipartBody(value: String): RequestBody {
    return value.toRequestBody(MultipartBody.FORM)
}

fun createFileMultipartBody(partName: String, file: File): MultipartBody.Part {
    // The extension comes from getExtensionFrom in FileUtil.kt; an unknown extension gives a null
    // MIME type, so the part is sent without a content type.
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtensionFrom(file))
    val requestBody = file.asRequestBody(mimeType?.toMediaTypeOrNull())
    return MultipartBody.Part.createFormData(partName, file.name, requestBody)
}
