/*
 * Passes a call-me-back info failure to ApiErrorRepo with the tag "callmeback_detail" and stores
 * the returned value in ccCallMeBackInfoMLD.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.ApiErrorRepo

internal suspend fun CCViewModel.onCallMeBackInfoError(e: Throwable) {
    ccCallMeBackInfoMLD.value = ApiErrorRepo.handleApiException(e, "callmeback_detail")
}
