/*
 * Turns a flow of saved-price maps into a flow of ClosetComponentModel: each collect call
 * subscribes to the source through a ClosetComponentFlowCollector, which pairs every map with the
 * fixed product list and price-drop threshold.
 */
package com.vallelia.ajio.closet.data

import com.vallelia.ajio.services.data.Closet.ClosetComponentModel
import com.vallelia.ajio.services.data.Product.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClosetComponentFlow(private val sourceFlow: Flow<HashMap<String,String>>, private val items: List<Product>?, private val priceDropMinValue: Long) : Flow<ClosetComponentModel> {
    override suspend fun collect(collector: FlowCollector<ClosetComponentModel>) {
        sourceFlow.collect(ClosetComponentFlowCollector(collector, items, priceDropMinValue))
    }
}
