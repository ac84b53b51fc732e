/*
 * Epoxy controller that builds one selected-filter item per FSSelectedFilter, in list order, each
 * wired to the shared listener.
 */
package com.vallelia.ajio.flashsale.plp.viewcontroller

import com.airbnb.epoxy.EpoxyController
import com.vallelia.ajio.flashsale.model.transform.FSSelectedFilter
import com.vallelia.ajio.flashsale.plp.adapter.FSPLPSelectedFilterItemView_
import com.vallelia.ajio.flashsale.plp.listener.FlashPLPListener

class FSPLPSelectedFilterController(val filterList: List<FSSelectedFilter>?,
                                    val fsPLPListener: FlashPLPListener)
    : EpoxyController() {
    override fun buildModels() {
        // Ids are list positions 0..n-1; a null list builds no models.
        filterList?.forEachIndexed { i, filter ->
            FSPLPSelectedFilterItemView_(fsPLPListener)
                    .id(i)
                    .filter(filter)
                    .addTo(this)
        }
    }
}
