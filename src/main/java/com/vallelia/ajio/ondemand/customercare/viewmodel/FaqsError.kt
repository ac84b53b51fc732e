/*
 * Passes an FAQ list failure to ApiErrorRepo with the tag "GET_CC_FAQ" and stores the returned
 * value in ccFaqsMLD.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.ApiErrorRepo

internal suspend fun CCViewModel.onFaqsError(e: Throwable) {
    ccFaqsMLD.value = ApiErrorRepo.handleApiException(e, "GET_CC_FAQ")
}
