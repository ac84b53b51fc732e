/*
 * Passes a complaint detail failure to ApiErrorRepo with the tag "CC_COMPLAINT_DETAIL" and stores
 * the returned value in ccComplaintDetailMLD.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.ApiErrorRepo

internal suspend fun CCViewModel.onComplaintDetailError(e: Throwable) {
    ccComplaintDetailMLD.value = ApiErrorRepo.handleApiException(e, "CC_COMPLAINT_DETAIL")
}
