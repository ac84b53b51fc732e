/*
 * Relays each call-me-back submission result that a flow emits into ccSubmitCallMeBackMLD, which
 * handleSubmitCallMeBackError fills on failure.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.CustomerCare.CallMeBackStatus

import kotlinx.coroutines.flow.FlowCollector

internal class CCViewModelSubmitCallMeBackCollector(
    private val model: CCViewModel,
) : FlowCollector<DataCallback<CallMeBackStatus>> {
    override suspend fun emit(value: DataCallback<CallMeBackStatus>) {
        // The value is forwarded unchanged, once for each emission.
        model.ccSubmitCallMeBackMLD.setValue(value)
    }
}
