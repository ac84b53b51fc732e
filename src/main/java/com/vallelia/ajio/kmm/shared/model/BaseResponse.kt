/*
 * Holds the outcome of a call as one generic value: a ResponseStatusType with optional StatusInfo,
 * payload, throwable and numeric code. The companion factories build success or failure instances,
 * and each of them sets only the fields that case needs.
 */
package com.vallelia.ajio.kmm.shared.model

data class BaseResponse<T>(
    var responseStatusType: ResponseStatusType,
    var statusInfo: StatusInfo? = null,
    var data: T? = null,
    var throwable: Throwable? = null,
    var statusCode: Int? = null,
    var isNewData: Boolean? = true
) {
    companion object {
        /**
         * Every factory leaves isNewData at its default of true, so on success throwable and
         * statusCode stay null.
         */
        fun <T> onSuccess(responseData: T): BaseResponse<T> {
            return BaseResponse(ResponseStatusType.API_SUCCESS, data = responseData)
        }

        fun <T> onSuccess(statusInfo: StatusInfo?, responseData: T): BaseResponse<T> {
            return BaseResponse(
                ResponseStatusType.API_SUCCESS,
                statusInfo = statusInfo,
                data = responseData
            )
        }

        fun <T> onFailed(statusInfo: StatusInfo?): BaseResponse<T> {
            return BaseResponse(
                ResponseStatusType.API_FAILURE,
                statusInfo = statusInfo
            )
        }

        /**
         * Failure known only by a numeric code and an optional throwable, with statusInfo and data
         * left null.
         */
        fun <T> onFailed(statusCode: Int?, throwable: Throwable? = null): BaseResponse<T> {
            return BaseResponse(
                ResponseStatusType.API_FAILURE,
                throwable = throwable,
                statusCode = statusCode
            )
        }
    }
}
