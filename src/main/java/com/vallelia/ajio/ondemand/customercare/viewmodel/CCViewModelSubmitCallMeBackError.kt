package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.ApiErrorRepo

/**
 * Maps an exception on the call-me-back flow to an error result and posts it to
 * `ccSubmitCallMeBackMLD`.
 */
internal fun CCViewModel.handleSubmitCallMeBackError(e: Throwable) {
    // Errors share ccSubmitCallMeBackMLD with the collector, under the "callmeback_detail" tag.
    ccSubmitCallMeBackMLD.setValue(
        ApiErrorRepo.handleApiException(e, "callmeback_detail")
    )
}
