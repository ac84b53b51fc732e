/*
 * Turns a failed product page call into the error result ApiErrorRepo.handleApiException builds,
 * each static handler passing the throwable under its own fixed request id.
 */
package com.vallelia.ajio.data.repo

import android.app.Application

/**
 * The refreshed product page's repository. Its calls' failures become DataCallback errors through
 * the handlers below (ThrowableMapper picks one per call), each logged under its call's request id.
 */
class NewPDPRepo(private val application: Application) : BaseRepo {

    /**
     * These ids are private, so a caller picks an id only by picking a handler; changing a value
     * renames every error of that call.
     */
    companion object {
        private const val PDP_REQUEST_ID = "NewPdp"
        private const val PDP_DATA_REQUEST_ID = "NewPdpData"
        private const val PDP_DETAILS_REQUEST_ID = "NewPdpProductDetails"
        private const val PDP_INFO_REQUEST_ID = "NewPdpProductInfo"
        private const val PDP_RESPONSE_REQUEST_ID = "NewPdpResponse"
        private const val PDP_REQUEST_REQUEST_ID = "NewPdpRequest"

        @JvmStatic
        fun handlePdpError(throwable: Throwable): Any =
            ApiErrorRepo.handleApiException<Any>(throwable, PDP_REQUEST_ID)

        @JvmStatic
        fun handlePdpDataError(throwable: Throwable): Any =
            ApiErrorRepo.handleApiException<Any>(throwable, PDP_DATA_REQUEST_ID)

        @JvmStatic
        fun handlePdpDetailsError(throwable: Throwable): Any =
            ApiErrorRepo.handleApiException<Any>(throwable, PDP_DETAILS_REQUEST_ID)

        @JvmStatic
        fun handlePdpInfoError(throwable: Throwable): Any =
            ApiErrorRepo.handleApiException<Any>(throwable, PDP_INFO_REQUEST_ID)

        @JvmStatic
        fun handlePdpResponseError(throwable: Throwable): Any =
            ApiErrorRepo.handleApiException<Any>(throwable, PDP_RESPONSE_REQUEST_ID)

        @JvmStatic
        fun handlePdpRequestError(throwable: Throwable): Any =
            ApiErrorRepo.handleApiException<Any>(throwable, PDP_REQUEST_REQUEST_ID)
    }
}
