/*
 * Relays each cart-entry status result that a flow emits into ccCartEntryStatusMLD, which it
 * shares with handleSelectedEntryStatusError for failures.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.CustomerCare.itemstatus.CCCartEntryStatus

import kotlinx.coroutines.flow.FlowCollector

internal class CCViewModelSelectedEntryStatusCollector(
    private val model: CCViewModel,
) : FlowCollector<DataCallback<CCCartEntryStatus>> {
    override suspend fun emit(value: DataCallback<CCCartEntryStatus>) {
        // The value is forwarded as it is, once for each emission.
        model.ccCartEntryStatusMLD.setValue(value)
    }
}
