/*
 * Converts a caught Throwable into a DataCallback through ApiErrorRepo.handleApiException and
 * emits it, suspending until the collector accepts it.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.Login.ResetPasswordUpdateUaas
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataCallback<ResetPasswordUpdateUaas>>.emitUserProfileUaasError(
    e: Throwable,
    requestId: String
) {
    emit(ApiErrorRepo.handleApiException(e, requestId))
}
