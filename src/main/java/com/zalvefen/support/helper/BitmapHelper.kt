/*
 * Decodes an image from a content Uri at a reduced size in two passes. The first pass reads only
 * the bounds; the second decodes the pixels with a power-of-two sample size.
 */
package com.zalvefen.support.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.zalvefen.support.Const

class BitmapHelper {

    /**
     * The picture at uri, halved until neither side exceeds Const.MAX_SIZE.
     */
    fun decodeSampledBitmap(context: Context, uri: Uri): Bitmap {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        var sampleSize = 1
        // E.g. a side 4.5 times Const.MAX_SIZE tries 1, 2 and 4, then stops at 8, the first size
        // where the side fits.
        while (options.outWidth / sampleSize > Const.MAX_SIZE || options.outHeight / sampleSize > Const.MAX_SIZE) {
            sampleSize *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        // The Uri is reopened because the first stream was consumed; a null stream or a failed
        // decode throws here.
        return context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it, null, options)!! }
    }
}
