/*
 * Sends one curated-options impression per home row, keyed by row position, and only for rows
 * whose custom data is a CuratedWidget with at least one option.
 */
package com.vallelia.ajio.home.landingpage.fragment

import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.handler.OnGACuratedWidgetEventHandlerListener
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.services.data.options.CuratedWidget
import unnamed.AnalyticsHelper

/**
 * The home screen's curated widget impressions: once a curated row has been scrolled to its end,
 * the options it holds are reported once per row.
 */
class GaCuratedWidgetOptionsEventHandlerListener : OnGACuratedWidgetEventHandlerListener {

    /**
     * Row positions already reported. The set lives as long as this listener, so a new instance
     * reports every row again.
     */
    private val reportedRows = HashSet<Int>()

    override fun gaHandleCuratedWidgetScroll(rowPosition: Int, rowData: HomeRowData, adapterPosition: Int, listName: String?) {
        val options = (rowData.customData as? CuratedWidget)?.curatedWidgetItemList
        // add returns false for a position already in the set, which stops a repeat. Rows without
        // options are not recorded, so the same position can still report later once it has
        // options.
        if (options.isNullOrEmpty() || !reportedRows.add(rowPosition)) return
        AnalyticsManager.getInstance().newEEcommerceEventsRevamp.pushEECuratedWidgetOptionsImpression(
            options, rowPosition,
            AnalyticsHelper.getScreenName(AnalyticsManager.Companion),
            AnalyticsHelper.getPreviousScreenName(AnalyticsManager.Companion),
            AnalyticsHelper.getScreenType(AnalyticsManager.Companion),
            AnalyticsHelper.getPreviousScreenType(AnalyticsManager.Companion),
            listName
        )
    }
}
