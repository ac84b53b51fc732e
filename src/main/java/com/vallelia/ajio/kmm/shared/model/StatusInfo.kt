/*
 * Abstract serializable base holding a Status and an HTTP code; isSuccess is true only when
 * status.statusCode equals 0.
 */
package com.vallelia.ajio.kmm.shared.model

import kotlinx.serialization.Serializable

@Serializable
abstract class StatusInfo(
    var status: Status? = null,
    var httpStatusCode:Int = 0,
) {
    fun isSuccess(): Boolean {
        return ResponseStatusType.API_SUCCESS.type == status?.statusCode
    }
}
