/*
 * Callback that receives a shared image's Uri or null; overriding the error callback is optional.
 */
package com.vallelia.ajio.utility.share

import android.net.Uri

fun interface ShareFileListener {
    fun onImageBitmapLoad(imageUri: Uri?)
    fun onShareError() {}
}
