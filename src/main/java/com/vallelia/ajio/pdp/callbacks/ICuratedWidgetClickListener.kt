/*
 * Reports a tap on a curated widget option, with the widget record and the parent row's adapter
 * position.
 */
package com.vallelia.ajio.pdp.callbacks

import com.vallelia.ajio.services.data.Product.WidgetRecord
import com.vallelia.ajio.services.data.options.CuratedWidgetItem

interface ICuratedWidgetClickListener {
    fun onWidgetOptionClicked(widgetRecord: WidgetRecord, widgetOption: CuratedWidgetItem?, parentAdapterPosition: Int, enablePlpAds: Boolean)
}
