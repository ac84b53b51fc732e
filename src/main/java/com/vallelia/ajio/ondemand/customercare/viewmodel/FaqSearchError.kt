/*
 * Passes an FAQ search failure to ApiErrorRepo with the tag "GET_CC_FAQ_SEARCH" and stores the
 * returned value in ccFaqSearchMLD.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.ApiErrorRepo

internal suspend fun CCViewModel.onFaqSearchError(e: Throwable) {
    ccFaqSearchMLD.value = ApiErrorRepo.handleApiException(e, "GET_CC_FAQ_SEARCH")
}
