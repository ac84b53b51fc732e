package com.vallelia.ajio.payment.model

import android.net.Uri

/**
 * One image of the return form: where it is, how its upload is going, or the trailing "add
 * image" tile.
 */
class ReturnImage(
    var uri: Uri? = null,
    path: String? = "",
    var isUploading: Boolean = false,
    var isUploadFailed: Boolean = false,
    var isUploadSuccess: Boolean = false,
    var isUploadAttempted: Boolean = false,
    val isAddImage: Boolean = false
) {
    /** Where the picked file is; empty when the picker gave no path. */
    var path: String = path ?: ""

    var uploadProgress: Int = 0

    /** Where the uploaded image is kept on the server, once its upload succeeded. */
    var imageUrl: String? = null

    val isAddImageIcon: Boolean
        get() = isAddImage
}
