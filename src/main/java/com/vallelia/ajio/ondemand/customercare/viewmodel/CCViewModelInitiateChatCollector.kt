/*
 * Relays each initiate-chat result that a flow emits into the view model's ccInitiateChatMLD, the
 * same holder that handleInitiateChatError fills on failure.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.CustomerCare.InitiateChat

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted [DataCallback] to `ccInitiateChatMLD`.
 */
internal class CCViewModelInitiateChatCollector(
    private val model: CCViewModel,
) : FlowCollector<DataCallback<InitiateChat>> {
    override suspend fun emit(value: DataCallback<InitiateChat>) {
        // The value passes through unchanged, and each emission replaces the last one.
        model.ccInitiateChatMLD.setValue(value)
    }
}
