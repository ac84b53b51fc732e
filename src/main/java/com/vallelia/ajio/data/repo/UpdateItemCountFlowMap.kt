package com.vallelia.ajio.data.repo

import com.vallelia.ajio.services.data.Cart.UpdateCartEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each raw update-cart response of the upstream flow to a [DataCallback].
 */
internal class UpdateItemCountFlowMap<T>(private val upstream: Flow<T?>,
 private val screenName: String
) : Flow<DataCallback<UpdateCartEntry>> {
  public override suspend fun collect(collector: FlowCollector<DataCallback<UpdateCartEntry>>) {
    // Every collection starts the upstream again, emitting one callback per upstream value in
    // upstream order.
    upstream.collect(UpdateItemCountFlowMapCollector(collector, screenName))
  }
}
