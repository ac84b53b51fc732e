/*
 * Relays each QA-links result that a flow emits into ccItemDetailsQAMLD, which handleQALinksError
 * also fills when the flow throws.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.CustomerCare.CCItemDetailsQAModel

import kotlinx.coroutines.flow.FlowCollector

internal class CCViewModelQALinksCollector(
    private val model: CCViewModel,
) : FlowCollector<DataCallback<CCItemDetailsQAModel>> {
    override suspend fun emit(value: DataCallback<CCItemDetailsQAModel>) {
        // The value passes through unchanged, once for each emission.
        model.ccItemDetailsQAMLD.setValue(value)
    }
}
