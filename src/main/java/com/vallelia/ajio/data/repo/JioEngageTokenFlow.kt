package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.JioEngage.JioEngageResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom Flow that encapsulates the map operation from Response to DataCallback.
 * This implements the Flow<DataCallback<JioEngageResponse>> interface.
 */
class JioEngageTokenFlow(
   private val source: Flow<Any?>
) : Flow<DataCallback<JioEngageResponse>> {

    /**
     * Every call to collect collects the source again, and each value is mapped as it arrives
     * rather than after the source completes.
     */
    override suspend fun collect(collector: FlowCollector<DataCallback<JioEngageResponse>>) {
        // Instead of 'map', we use our custom mapping collector.
        source.collect(
            JioEngageTokenMappingCollector<Any?>(collector)
        )
    }
}
