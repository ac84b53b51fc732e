/*
 * Epoxy model for the title above the similar products list. It picks a luxe or regular layout and
 * lets the holder draw the title on bind. Its visibility callbacks set a title flag on the info
 * setter, but only while the provider reports the similar list as visible. The last reading is
 * kept so that hiding can require the title to be scrolling into view.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.holders.PDPSimilarToTitleHolder

@EpoxyModelClass
abstract class PDPSimilarToTitleModel(val pdpInfoProvider: PDPInfoProvider)
    : EpoxyModelWithHolder<PDPSimilarToTitleHolder>() {

    override fun getDefaultLayout(): Int {
        return if (pdpInfoProvider.isLuxe) {
            R.layout.luxe_new_row_similar_to_title
        } else {
            R.layout.new_row_similar_to_title
        }
    }

    override fun createNewHolder(parent: ViewParent): PDPSimilarToTitleHolder {
        return PDPSimilarToTitleHolder(pdpInfoProvider)
    }

    override fun bind(holder: PDPSimilarToTitleHolder) {
        super.bind(holder)
        holder.setSimilarTitleUi()
    }

    /**
     * Read from the provider once, at construction.
     */
    private val infoSetter: PDPInfoSetter = pdpInfoProvider.getInfoSetter()
    var similarProductsAvailable: Boolean = false
    /**
     * Starts at 0, so the first reading above 0 counts as rising.
     */
    private var lastVisiblePercent: Float = 0.toFloat()

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: PDPSimilarToTitleHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
        val increasing = percentVisibleHeight > lastVisiblePercent
        // Example, with the list visible: at 5 percent the flag is set true whichever way the
        // title is moving; rising to 95 percent sets it false; readings between 10 and 90 change
        // nothing.
        if (percentVisibleHeight < 10f && pdpInfoProvider.isSimilarRvVisible() == true) {
            infoSetter.setSimilarToTitleVisible(true)
        } else if (increasing && percentVisibleHeight > 90f && pdpInfoProvider.isSimilarRvVisible() == true) {
            infoSetter.setSimilarToTitleVisible(false)
        }
        // Saved last so the next callback measures direction against this reading.
        lastVisiblePercent = percentVisibleHeight
    }
}
