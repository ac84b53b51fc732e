package com.vallelia.ajio.utility.image

import android.net.Uri
import java.io.Serializable

/**
 * An image the customer attached to a return or a complaint: where it is (path and uri), its
 * name, and its content as base64 when it is sent inline.
 */
class SelfCareFileInfo : Serializable {
    var filePath: String? = null

    /** Not kept when the info is serialized: the path stands for the file then. */
    @Transient
    var fileUri: Uri? = null
    var fileName: String? = null
    /** The name the server gave the file once uploaded. */
    var imageName: String? = null
    var base64: String? = null
}
