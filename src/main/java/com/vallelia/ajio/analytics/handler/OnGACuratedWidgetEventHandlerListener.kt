package com.vallelia.ajio.analytics.handler

import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData

/**
 * Told when a curated widget row has been scrolled to its end, so the options it showed are
 * reported as impressions once.
 */
interface OnGACuratedWidgetEventHandlerListener {
    fun gaHandleCuratedWidgetScroll(rowPosition: Int, rowData: HomeRowData, adapterPosition: Int, listName: String?)
}
