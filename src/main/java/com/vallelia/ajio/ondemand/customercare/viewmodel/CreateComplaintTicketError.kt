/*
 * Passes a complaint ticket failure to ApiErrorRepo with the tag "CC_COMPLAINT_TICKET" and stores
 * the returned value in ccComplaintAttachInfoMLD, not in createCCTicketMLD.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.ApiErrorRepo

internal suspend fun CCViewModel.onCreateComplaintTicketError(e: Throwable) {
    ccComplaintAttachInfoMLD.value = ApiErrorRepo.handleApiException(e, "CC_COMPLAINT_TICKET")
}
