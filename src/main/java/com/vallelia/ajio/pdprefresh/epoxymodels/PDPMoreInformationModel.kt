/*
 * Describes the more-information card, picking a luxe or regular layout from isLuxe(), and reports
 * its visibility through a setter taken from the provider. Bind draws the card with the provider's
 * mandatory disclosure. Each visibility callback from Epoxy calls setKypVisible with true or
 * false, the same call the know-the-product card makes.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.holders.PDPMoreInformationHolder

@EpoxyModelClass
abstract class PDPMoreInformationModel(
    val pdpInfoProvider: PDPInfoProvider
) : EpoxyModelWithHolder<PDPMoreInformationHolder>() {
    /**
     * Taken from the provider once, at construction, and reused for every visibility update.
     */
    val pdpInfoSetter: PDPInfoSetter =
        pdpInfoProvider.getInfoSetter()

    override fun getDefaultLayout(): Int {
        // If isLuxe() is true the luxe card layout is used, otherwise the regular one; a single
        // holder type serves both layouts.
        return if (pdpInfoProvider.isLuxe()) {
            R.layout.luxe_new_product_more_information_card
        }else{
            R.layout.new_product_more_information_card
        }
    }

    override fun createNewHolder(parent: ViewParent): PDPMoreInformationHolder {
        return PDPMoreInformationHolder(pdpInfoProvider)
    }

    override fun bind(holder: PDPMoreInformationHolder) {
        super.bind(holder)
        holder.setMoreInformationUi(pdpInfoProvider.getMandatoryDisclosure())
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: PDPMoreInformationHolder
    ) {
        super.onVisibilityChanged(
            percentVisibleHeight,
            percentVisibleWidth,
            visibleHeight,
            visibleWidth,
            holder
        )

        // Percentages run from 0 to 100, so only more than 1% visible height sends true. Anything
        // else, including 0 once the card scrolls away, sends false.
        if (percentVisibleHeight > 1f) {
            pdpInfoSetter.setKypVisible(true)
        } else {
            pdpInfoSetter.setKypVisible(false)
        }
    }


}
