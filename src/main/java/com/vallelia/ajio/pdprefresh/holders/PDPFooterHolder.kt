/*
 * Drives the bag button from the provider's state. Out of stock disables it with the OOS text. An
 * add in progress disables it and starts a 300 ms loop on the main handler. Otherwise it is
 * enabled with the provider's label. Every updateFooterView cancels the running loop before
 * choosing, and the loop stops itself once no add is in progress. A tap either goes to the cart or
 * adds the item, depending on isAddedToCart.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import unnamed.AccessibilityFocusRunnable3

/**
 * The in-list footer of the PDP: add to bag (or go to bag once added), save to closet, and the deal
 * strip. While an item is being added the button cycles "Adding." to "Adding...".
 */
class PDPFooterHolder(val pdpInfoSetter: PDPInfoSetter,
                      val pdpInfoProvider: PDPInfoProvider) : EpoxyHolder() {

    private lateinit var parentView: View
    lateinit var addToBag: TextView
    private var saveToCloset: View? = null
    private var dealLayout: View? = null
    /**
     * Reset to 1 each time the adding loop starts.
     */
    var addingDotCount = 1
    private val handler = Handler(Looper.getMainLooper())
    private val addingDots = AccessibilityFocusRunnable3(this, 2)
    /**
     * Runs addingDots and posts itself again 300 ms later while isAddingItemToCart is true. The
     * first false check ends the chain without another post.
     */
    private val addingLoop = object : Runnable {
        override fun run() {
            if (pdpInfoProvider.isAddingItemToCart()) {
                addingDots.run()
                handler.postDelayed(this, 300)
            }
        }
    }

    override fun bindView(itemView: View) {
        parentView = itemView
        addToBag = itemView.findViewById(R.id.add_to_bag)
        saveToCloset = itemView.findViewById(R.id.save_to_list_circle)
        dealLayout = itemView.findViewById(R.id.deal_layout)
        addToBag.setOnClickListener {
            if (pdpInfoProvider.isAddedToCart()) {
                pdpInfoSetter.proceedToCartScreenFromHolder()
            } else {
                pdpInfoSetter.addToCartFromHolder()
            }
        }
    }

    /**
     * Returns null before bindView instead of throwing on the lateinit field.
     */
    fun getParentView(): View? = if (this::parentView.isInitialized) parentView else null

    fun updateFooterView(isProductWishListed: Boolean) {
        updateCloset(isProductWishListed)
        // Cancelling first keeps at most one loop alive; two updates during an add would otherwise
        // queue two chains.
        handler.removeCallbacks(addingLoop)
        when {
            // Out of stock is checked first, so it wins over an add in progress.
            !pdpInfoProvider.isStockAvailable() -> {
                addToBag.text = UiUtils.getString(R.string.revamp_oos)
                addToBag.isEnabled = false
            }
            // No text is set here; handler.post runs the first tick on the next main-loop pass.
            pdpInfoProvider.isAddingItemToCart() -> {
                addToBag.isEnabled = false
                addingDotCount = 1
                handler.post(addingLoop)
            }
            else -> {
                addToBag.isEnabled = true
                addToBag.text = pdpInfoProvider.getCartButtonText()
            }
        }
    }

    fun updateLuxeFooterView(isProductWishListed: Boolean) {
        updateFooterView(isProductWishListed)
    }

    private fun updateCloset(isProductWishListed: Boolean) {
        saveToCloset?.isSelected = isProductWishListed
        // The listener captures the flag of this call, so a tap removes or saves according to the
        // state at the last update.
        saveToCloset?.setOnClickListener {
            if (isProductWishListed) pdpInfoSetter.removeFromCloset() else pdpInfoSetter.proceedToSaveToCloset()
        }
    }

    fun setDealLayout() {
        val deal = pdpInfoProvider.getCurrentPrice()?.deal
        // Shown only for an enabled deal whose isDODEnded is not true; a null result counts as not
        // ended.
        if (deal != null && deal.isDealEnabled && pdpInfoProvider.isDODEnded() != true) {
            dealLayout?.visible()
        } else {
            dealLayout?.gone()
        }
    }
}
