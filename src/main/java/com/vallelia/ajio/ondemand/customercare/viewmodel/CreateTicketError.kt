/*
 * Passes a ticket creation failure to ApiErrorRepo with the tag "cc_create_ticket" and stores the
 * returned value in createCCTicketMLD.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.ApiErrorRepo

internal suspend fun CCViewModel.onCreateTicketError(e: Throwable) {
    createCCTicketMLD.value = ApiErrorRepo.handleApiException(e, "cc_create_ticket")
}
