package com.vallelia.ajio.services.data.Product

import java.io.Serializable

/**
 * Where an image search photo is uploaded: the signed upload URL and the name the image is stored
 * under, which the image search then asks for.
 */
class ImageUploadResponseModel : Serializable {
    var url: String? = null
    var imageName: String? = null
}
