/*
 * Posts a failure of the cart-entry status flow to ccCartEntryStatusMLD as an error result.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.ApiErrorRepo

internal fun CCViewModel.handleSelectedEntryStatusError(e: Throwable) {
    ccCartEntryStatusMLD.setValue(
        ApiErrorRepo.handleApiException(e, "cc_item_status")
    )
}
