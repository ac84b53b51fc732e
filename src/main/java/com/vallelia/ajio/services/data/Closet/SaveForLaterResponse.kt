package com.vallelia.ajio.services.data.Closet

import java.io.Serializable

/**
 * The answer to adding a product to the wishlist (closet): status code 0 is success, any other
 * code (or none) a failure whose text is in [status]; [wishlistCount] is the count after the call.
 */
class SaveForLaterResponse : Serializable {
    var statusCode: Int? = null
    var wishlistCount: Int = 0
    var status: Status? = null

    /** The message of the answer, shown to the user. */
    class Status : Serializable {
        var statusCode: Int? = null
        var messageDescription: String? = null
    }
}
