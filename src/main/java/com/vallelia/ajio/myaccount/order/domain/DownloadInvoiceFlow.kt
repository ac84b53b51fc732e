/*
 * Adapts a flow of ShipmentInvoice responses into DataCallback results by routing every emitted
 * response through DownloadInvoiceCollector.
 */
package com.vallelia.ajio.myaccount.order.domain

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Order.ShipmentInvoice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class DownloadInvoiceFlow(private val flow: Flow<Response<ShipmentInvoice>>) : Flow<DataCallback<ShipmentInvoice>> {
    override suspend fun collect(collector: FlowCollector<DataCallback<ShipmentInvoice>>) {
        // A new collector wrapper is made per collect, so each subscriber gets its own mapped
        // stream from the source.
        flow.collect(DownloadInvoiceCollector(collector))
    }
}
