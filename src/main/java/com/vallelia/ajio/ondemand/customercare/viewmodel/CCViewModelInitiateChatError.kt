package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.ApiErrorRepo

/**
 * Maps a [Throwable] thrown during `initiateChat` to an error result and posts it to
 * `ccInitiateChatMLD`.
 */
internal fun CCViewModel.handleInitiateChatError(e: Throwable) {
    // Error results land on the same target that the collector writes to.
    ccInitiateChatMLD.setValue(
        ApiErrorRepo.handleApiException(e, "initiate_chat")
    )
}
