/*
 * Describes the product description row, whose layout depends on isLuxe(). The holder is built
 * with the same provider, and each bind fills it with the description list for the currently
 * selected size plus the mandatory disclosure.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.PDPInfoHolder

@EpoxyModelClass
abstract class PDPInfoModel(
    val pdpInfoProvider: PDPInfoProvider
) : EpoxyModelWithHolder<PDPInfoHolder>() {

    var selectedSizeName: String? = null


    override fun getDefaultLayout(): Int {
        // If isLuxe() is true the luxe layout is used, otherwise the regular one; the same
        // PDPInfoHolder type is created for both.
        return if (pdpInfoProvider.isLuxe()) {
            R.layout.luxe_new_row_product_detail
        }else{
            R.layout.new_row_product_detail
        }

    }

    override fun createNewHolder(parent: ViewParent): PDPInfoHolder {
        return PDPInfoHolder(pdpInfoProvider)
    }

    override fun bind(holder: PDPInfoHolder) {
        super.bind(holder)
        // The size code comes from the provider at bind time, so the description follows the
        // provider's current selection.
        holder.setProductDescriptionUi(
            pdpInfoProvider.getDescriptionDataList(pdpInfoProvider.getSelectedSizeCode()),
            pdpInfoProvider.getMandatoryDisclosure()
        )
    }
}
