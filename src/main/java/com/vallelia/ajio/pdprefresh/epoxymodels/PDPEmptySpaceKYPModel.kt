/*
 * Places an empty spacer card in the know-your-product area and uses the card's on-screen
 * visibility to tell the info setter whether that area is showing.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.holders.PDPEmptySpaceKYPHolder

@EpoxyModelClass
abstract class PDPEmptySpaceKYPModel(val pdpInfoProvider: PDPInfoProvider) : EpoxyModelWithHolder<PDPEmptySpaceKYPHolder>() {

    val pdpInfoSetter: PDPInfoSetter = pdpInfoProvider.getInfoSetter()

    override fun getDefaultLayout(): Int {
        return R.layout.pdp_kyp_empty_space_card
    }

    override fun createNewHolder(parent: ViewParent): PDPEmptySpaceKYPHolder {
        return PDPEmptySpaceKYPHolder()
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: PDPEmptySpaceKYPHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
        // Epoxy reports percentVisibleHeight from 0 to 100. The flag turns true once more than 1
        // percent of the card is visible and false at 1 percent or less, so 0.5 sets false and 30
        // sets true.
        if (percentVisibleHeight > 1) {
            pdpInfoSetter.setKypVisible(true)
        } else {
            pdpInfoSetter.setKypVisible(false)
        }
    }
}
