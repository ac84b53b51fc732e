/*
 * Passes a complaint list failure to ApiErrorRepo with the tag "CC_COMPLAINT_LIST" and stores the
 * returned value in ccComplaintListMLD.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.ApiErrorRepo

internal suspend fun CCViewModel.onComplaintListError(e: Throwable) {
    ccComplaintListMLD.value = ApiErrorRepo.handleApiException(e, "CC_COMPLAINT_LIST")
}
