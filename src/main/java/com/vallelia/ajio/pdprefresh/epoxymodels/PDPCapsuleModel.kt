/*
 * Epoxy row for the product-page capsule section that picks a luxe or regular layout from the info
 * provider. It hands its three dependencies to the holder, which draws the capsule on every bind.
 * It reports through the shared info setter whether the capsule is on screen.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.holders.PDPCapsuleHolder

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class PDPCapsuleModel(val pdpInfoProvider: PDPInfoProvider,
                               val productDetailListener: ProductDetailListener,
                               val pdpuiDelegateListener: PDPUIDelegateListener) : EpoxyModelWithHolder<PDPCapsuleHolder>() {

    var capsuleProductsAvailable: Boolean = false

    /**
     * Fetched once from the provider when the model is built, and reused for every visibility
     * report.
     */
    val pdpInfoSetter: PDPInfoSetter = pdpInfoProvider.getInfoSetter()

    /**
     * Read on each call, so the layout follows the provider's current isLuxe value.
     */
    override fun getDefaultLayout(): Int {
        if (pdpInfoProvider.isLuxe) {
            return R.layout.luxe_new_row_pdp_capsule
        } else {
            return R.layout.new_row_pdp_capsule
        }
    }

    /**
     * The parent view is not used, and each holder receives this model's own dependencies.
     */
    override fun createNewHolder(parent: ViewParent): PDPCapsuleHolder = PDPCapsuleHolder(pdpInfoProvider, productDetailListener, pdpuiDelegateListener)

    override fun bind(holder: PDPCapsuleHolder) {
        super.bind(holder)

        holder.setCapsuleView()
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: PDPCapsuleHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)

        // Epoxy gives the percentage from 0 to 100, so the capsule counts as visible once more
        // than 1% of its height shows. For example, 0.5 reports false and 50 reports true.
        if (percentVisibleHeight > 1) {
            pdpInfoSetter.setCapsuleVisible(true)
        } else {
            pdpInfoSetter.setCapsuleVisible(false)
        }
    }
}
