package com.vallelia.ajio.utility.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Reads the images the user picked for a return or a complaint. */
object SelfCareFileHelper {

    /**
     * The image at [path], decoded at 1/[sampleSize] of its width and height; null when the path
     * is empty or the file is not an image.
     */
    @JvmStatic
    fun getBitmapFromFilePath(path: String?, sampleSize: Int): Bitmap? {
        if (path.isNullOrEmpty()) return null
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize.coerceAtLeast(1) }
        return BitmapFactory.decodeFile(path, options)
    }
}
