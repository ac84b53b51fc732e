/*
 * Shows offers in a RecyclerView and makes the block clickable only when a bundle offer exists.
 * bindView finds the list and gives it a vertical linear layout. setPromotionUi hides the block
 * for an empty list; otherwise it sets a new NewPromotionsAdapter each time. The bundle flag
 * decides whether tapping the block hands the whole offer list to the callback.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.pdp.callbacks.OnPromotionClickListener
import com.vallelia.ajio.pdprefresh.adapter.NewPromotionsAdapter
import com.vallelia.ajio.pdprefresh.callbacks.MoreProductOfferCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.Product.ProductPromotion
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

/**
 * The luxe PDP's promotion offers; a bundle offer hands the whole list to the "more offers" callback.
 */
class LuxePromoOffersHolder(val pdpInfoProvider: PDPInfoProvider,
                            val onPromotionClickListener: OnPromotionClickListener,
                            val moreProductOfferCallback: MoreProductOfferCallback) : EpoxyHolder() {

    lateinit var parentView: View
    private var offersRv: RecyclerView? = null

    override fun bindView(itemView: View) {
        parentView = itemView
        // May be null; every later use of the list is then skipped.
        offersRv = findRecyclerView(itemView)
        offersRv?.layoutManager = LinearLayoutManager(itemView.context)
    }

    fun setPromotionUi(offers: ArrayList<ProductPromotion>?, isOfferBundleAvailable: Boolean) {
        if (offers.isNullOrEmpty()) {
            parentView.gone()
            return
        }
        parentView.visible()
        // A new adapter is built on each call, so the list always shows the offers from the latest
        // bind.
        offersRv?.adapter = NewPromotionsAdapter(onPromotionClickListener, offers,
            pdpInfoProvider.getInfoSetter(), true, pdpInfoProvider)
        if (isOfferBundleAvailable) {
            parentView.setOnClickListener { moreProductOfferCallback.onMoreProductClick(offers) }
        } else {
            // Clearing the listener on rebind stops a bundle tap from an earlier bind from staying
            // active.
            parentView.setOnClickListener(null)
        }
    }
}
