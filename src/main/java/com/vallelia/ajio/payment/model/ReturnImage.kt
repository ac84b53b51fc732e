package com.vallelia.ajio.payment.model

import android.net.Uri

/**
 * One image of the return form: where it is, how its upload is going, or the trailing "add
 * image" tile.
 */
data class ReturnImage(
    var uri: Uri? = null,
    var path: String = "",
    var isUploading: Boolean = false,
    var isUploadFailed: Boolean = false,
    var isUploadSuccess: Boolean = false,
    var isUploadAttempted: Boolean = false,
    val isAddImage: Boolean = false
) {
    var uploadProgress: Int = 0

    /** Where the uploaded image is kept on the server, once its upload succeeded. */
    var imageUrl: String? = null

    val isAddImageIcon: Boolean
        get() = isAddImage
}
