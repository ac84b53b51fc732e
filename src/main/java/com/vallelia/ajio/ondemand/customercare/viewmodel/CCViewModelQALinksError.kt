package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.ApiErrorRepo

/**
 * Maps an exception on the QA links flow to an error result and posts it to `ccItemDetailsQAMLD`.
 */
internal fun CCViewModel.handleQALinksError(e: Throwable) {
    // Posts to the same target as CCViewModelQALinksCollector, so one observer sees both results
    // and errors.
    ccItemDetailsQAMLD.setValue(
        ApiErrorRepo.handleApiException(e, "cc_item_status_qa")
    )
}
