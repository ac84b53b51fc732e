package com.vallelia.ajio.services.data.ratings

import com.vallelia.ajio.utility.image.SelfCareFileInfo
import java.io.Serializable
import java.util.UUID

/**
 * One review image picked or captured for upload: its file, what kind of image it is (e.g.
 * "REVIEW_IMAGE"), where its upload stands (START, then the service's outcome) and an id that
 * matches progress and results to it.
 */
data class UploadImageAttributes(
    var filePath: String?,
    var fileInfo: SelfCareFileInfo?,
    var imageType: String?,
    var id: String = UUID.randomUUID().toString(),
    var uploadStatus: String? = null,
    var progress: Float = 0f,
    var imageUrl: String? = null
) : Serializable
