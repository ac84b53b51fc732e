/*
 * Drives the product page footer and tells the screen when to hide its own cart buttons. Bind
 * stores the holder, draws the luxe or standard footer with the wish-list state and sets the deal
 * layout. getView exposes the holder's parent view once a bind has happened. Visibility callbacks
 * compare the visible percentage with the previous call to tell the scroll direction.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.View
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPFooterViewCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.holders.PDPFooterHolder

@EpoxyModelClass
abstract class PDPFooterModel(val pdpInfoSetter: PDPInfoSetter,
                              val pdpInfoProvider: PDPInfoProvider) : EpoxyModelWithHolder<PDPFooterHolder>(), PDPFooterViewCallback {
    private lateinit var holder: PDPFooterHolder

    /**
     * As an Epoxy attribute this flag takes part in the generated model's equality, so toggling it
     * makes Epoxy rebind and redraw the footer.
     */
    @EpoxyAttribute
    @JvmField
    var isProductWishListed = false

    var selectedSizeName: String? = null

    var itemAddedToBag: Boolean? = false

    var stockAvalable: Boolean? = true

    var dodEnded: Boolean? = false

    private var lastVisibleHeight = 0f

    override fun getDefaultLayout(): Int {
        return if (pdpInfoProvider.isLuxe()) {
            R.layout.luxe_new_pdp_footer_layout
        } else R.layout.new_pdp_footer_layout
    }

    override fun getView(): View? {
        // Returns null until the first bind has stored a holder.
        return if (this::holder.isInitialized) {
            holder.getParentView()
        } else {
            null
        }
    }

    override fun createNewHolder(parent: ViewParent): PDPFooterHolder {
        return PDPFooterHolder(pdpInfoSetter,pdpInfoProvider)
    }

    override fun bind(holder: PDPFooterHolder) {
        super.bind(holder)
        this.holder = holder
        if (pdpInfoProvider.isLuxe()) {
            holder.updateLuxeFooterView(isProductWishListed)
        } else {
            holder.updateFooterView(isProductWishListed)
        }
        holder.setDealLayout()
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: PDPFooterHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
        // Growing visibility counts as scrolling down, and an unchanged value counts as not. Going
        // from 0 to 10 marks the cart footer buttons gone. Going from 50 to 40 brings them back
        // unless the provider reports a footer item as visible.
        val scrollingDown = percentVisibleHeight > lastVisibleHeight
        if (percentVisibleHeight > 6 && scrollingDown) {
            pdpInfoSetter.setCartScreenFooterButtonsGone(true)
        } else if (percentVisibleHeight < 80 && !scrollingDown) {
            if (!pdpInfoProvider.isFooterAnyItemVisible()) {
                pdpInfoSetter.setCartScreenFooterButtonsGone(false)
            }
        }
        lastVisibleHeight = percentVisibleHeight
    }
}
