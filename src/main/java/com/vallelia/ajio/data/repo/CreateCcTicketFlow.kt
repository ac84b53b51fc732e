/*
 * Adapts an untyped source flow into ticket-creation callbacks. Each collect wraps the caller's
 * collector in a new CreateCcTicketCollector, giving one callback per source item.
 */
package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.CustomerCare.CCTicketCreated
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateCcTicketFlow(
    private val source: Flow<Any>
) : Flow<DataCallback<CCTicketCreated>> {
    override suspend fun collect(collector: FlowCollector<DataCallback<CCTicketCreated>>) {
        source.collect(CreateCcTicketCollector(collector))
    }
}
