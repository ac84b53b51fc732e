/*
 * Keeps the root view Epoxy binds and, on request, builds a NewCapsuleViewUIDelegate over it with
 * the capsule image URL, id, products, title and tab type read from pdpInfoProvider. bindView must
 * run before setCapsuleView, since parentView is lateinit and reading it earlier throws.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View

import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.fragments.uidelegate.NewCapsuleViewUIDelegate

import com.airbnb.epoxy.EpoxyHolder

class PDPCapsuleHolder(pdpInfoProvider: PDPInfoProvider, productDetailListener: ProductDetailListener,
                       pdpuiDelegateListener: PDPUIDelegateListener) : EpoxyHolder() {

    private lateinit var parentView: View
    val pdpInfoProvider = pdpInfoProvider
    val productDetailListener: ProductDetailListener = productDetailListener
    val pdpuiDelegateListener = pdpuiDelegateListener

    override fun bindView(itemView: View) {
        this.parentView = itemView
    }

    /**
     * Builds a new delegate on every call and reads fresh values from the provider each time;
     * nothing is cached between calls.
     */
    fun setCapsuleView() {
        NewCapsuleViewUIDelegate(parentView, pdpInfoProvider, productDetailListener, pdpuiDelegateListener)
            .setCapsuleView(pdpInfoProvider.getCapsuleImageUrl(),
                             pdpInfoProvider.getCapsuleId(),
                             pdpInfoProvider.getCapsuleProducts(),
                             pdpInfoProvider.getCapsuleTitle(),
                             pdpInfoProvider.getTabType()
            )
    }
}
