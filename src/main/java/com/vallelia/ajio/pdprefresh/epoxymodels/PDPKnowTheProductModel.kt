/*
 * Describes the know-the-product card with a fixed layout, and reports how much of the card is on
 * screen back to the product page. A setter is taken from the provider once, when the model is
 * built. Bind only asks the holder to draw itself, while each visibility callback from Epoxy calls
 * setKypVisible on that setter.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.holders.PDPKnowTheProductHolder

@EpoxyModelClass
abstract class PDPKnowTheProductModel(
    val pdpInfoProvider: PDPInfoProvider
) : EpoxyModelWithHolder<PDPKnowTheProductHolder>() {
    /**
     * Fetched once in the constructor, so every later visibility update goes to this same setter
     * instance.
     */
    val pdpInfoSetter: PDPInfoSetter =
        pdpInfoProvider.getInfoSetter()

    override fun getDefaultLayout(): Int {
        return R.layout.pdp_know_the_product_card
    }

    override fun createNewHolder(parent: ViewParent): PDPKnowTheProductHolder {
        return PDPKnowTheProductHolder(pdpInfoProvider)
    }

    override fun bind(holderPDP: PDPKnowTheProductHolder) {
        super.bind(holderPDP)
        holderPDP.setKnowTheProductUi()
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: PDPKnowTheProductHolder
    ) {
        super.onVisibilityChanged(
            percentVisibleHeight,
            percentVisibleWidth,
            visibleHeight,
            visibleWidth,
            holder
        )

        // Epoxy reports percentages from 0 to 100, so true is sent only when more than 1% of the
        // card's height is visible. At exactly 1%, or at 0 when scrolled away, false is sent.
        if (percentVisibleHeight > 1f) {
            pdpInfoSetter.setKypVisible(true)
        } else {
            pdpInfoSetter.setKypVisible(false)
        }
    }


}
