/*
 * Call states with numeric codes; StatusInfo.isSuccess compares code 0 with Status.statusCode.
 */
package com.vallelia.ajio.kmm.shared.model

enum class ResponseStatusType(val type: Int) {
    API_SUCCESS(0),
    API_FAILURE(1),
    API_EXCEPTION(-1),
    API_LOADING(-2)
}
