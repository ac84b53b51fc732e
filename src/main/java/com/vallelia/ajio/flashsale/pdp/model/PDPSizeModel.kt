/*
 * Epoxy row for the size selector. The selected variant, size format, variant list and update flag
 * are Epoxy attributes, and the provider and setter come in through the constructor. The holder is
 * built with the selection current at creation along with the setter and provider. Each bind then
 * overwrites the selection and format and refreshes the list with a fresh horizontal layout
 * manager.
 */
package com.vallelia.ajio.flashsale.pdp.model

import android.view.ViewParent
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoProvider
import com.vallelia.ajio.flashsale.pdp.callbacks.FlashSaleInfoSetter
import com.vallelia.ajio.flashsale.pdp.holder.PDPSizeHolder
import com.vallelia.ajio.services.data.flashsale.pdp.VariantOptionQualifier
import java.util.ArrayList

@EpoxyModelClass
abstract class PDPSizeModel(val flashSaleInfoProvider: FlashSaleInfoProvider, val flashSaleInfoSetter: FlashSaleInfoSetter) : EpoxyModelWithHolder<PDPSizeHolder>() {

    @EpoxyAttribute
    public var selectedVariantQualifier: VariantOptionQualifier? = null

    @EpoxyAttribute
    public var selectedSizeFormat: String? = null

    @EpoxyAttribute
    public var updatedList: ArrayList<VariantOptionQualifier>? = null

    /**
     * As an Epoxy attribute this flag takes part in the generated equals and hashCode, so changing
     * it marks the model as changed.
     */
    @EpoxyAttribute
    public var shouldSizeBeUpdated: Boolean? = true

    override fun createNewHolder(parent: ViewParent): PDPSizeHolder {
        // These values are the ones current when the holder is made, and bind below sets the
        // selection and format again for each model bound.
        return PDPSizeHolder(selectedVariantQualifier, selectedSizeFormat, flashSaleInfoSetter, flashSaleInfoProvider)
    }

    override fun bind(holder: PDPSizeHolder) {
        super.bind(holder)
        holder.selectedVariant = selectedVariantQualifier
        holder.sizeFormat = selectedSizeFormat
        // A new LinearLayoutManager is created on every bind, using the application context,
        // horizontal orientation and non-reversed order. updatedList may be null.
        holder.setSizeUI(LinearLayoutManager(AJIOApplication.getContext(), LinearLayoutManager.HORIZONTAL, false), updatedList)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.row_flash_pdp_slider
    }
}
