/*
 * Models a flash-sale product listing response: a status overriding FlashBaseModel's, plus
 * filters, banner, timer, sale text, deal description and product option rows, each nullable and
 * null by default.
 */
package com.vallelia.ajio.services.data.flashsale.plp

import com.vallelia.ajio.services.data.Order.ExtraResponseParams
import com.vallelia.ajio.services.data.flashsale.FlashApiResponseStatus
import com.vallelia.ajio.services.data.flashsale.FlashBaseModel

data class FlashPLPData(var extraResponseParams: ExtraResponseParams? = null,
                        override var status: FlashApiResponseStatus? = null,
                        var filterList: List<FSPLPFilterList>? = null,
                        var saleBanner: FSSaleBanner? = null,
                        var timer: FSTimer? = null,
                        var saleText: FSSaleInfo? = null,
                        var plpOptionData: List<FlashPLPOptionData>? = null,
                        var dealDescription: String? = null
) : FlashBaseModel() {
    fun isProductListPresent(): Boolean {
        // True only for a non-null list with at least one entry, so an empty list counts as
        // absent.
        return plpOptionData != null && plpOptionData!!.size > 0
    }
}
