/*
 * Shows a horizontal recently-viewed product row and routes item taps back to the page. bindView
 * gives the row's RecyclerView a horizontal LinearLayoutManager. setRecentlyViewedProducts decides
 * visibility and hands the list to setItems, which builds a fresh adapter with this holder as its
 * click listener. onItemClicked then passes the tapped product and its position to the provider's
 * info setter.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdprefresh.adapter.NewSimilarProductListAdapter
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

/**
 * The recently viewed row of the PDP; a tap on a product goes to the PDP's info setter.
 */
class PDPRvHolder(val pdpInfoProvider: PDPInfoProvider) : EpoxyHolder(), OnProductClickListener {

    lateinit var parentView: View
    private var rvList: RecyclerView? = null

    override fun bindView(itemView: View) {
        parentView = itemView
        rvList = findRecyclerView(itemView)
        rvList?.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setRecentlyViewedProducts(products: ArrayList<Product>?) {
        // The row is hidden when the provider has the feature off or the list is null or empty. No
        // adapter is set in that case, so the previous one stays attached.
        if (!pdpInfoProvider.isRecentlyViewedEnable() || products.isNullOrEmpty()) {
            parentView.gone()
            return
        }
        parentView.visible()
        setItems(products)
    }

    fun setItems(items: ArrayList<*>?) {
        // Elements that are not Product are dropped, so a mixed list yields only its products.
        val products = items.orEmpty().filterIsInstance<Product>()
        rvList?.adapter = NewSimilarProductListAdapter(this, products, "RECENTLY VIEWED", pdpInfoProvider.isLuxe(), false)
    }

    override fun onItemClicked(clickedProduct: Product?, position: Int, listType: String) {
        clickedProduct ?: return
        // A null product is ignored. A product with a null code is still passed on, with an empty
        // code.
        pdpInfoProvider.getInfoSetter().onRecentlyViewedItemClick(clickedProduct.code ?: "", clickedProduct, position)
    }

    override fun addToCloset(product: Product?, itemCode: String?, sourceGA: String?, isSTLPopup: Boolean) {
    }

    override fun removeFromCloset(product: Product?, itemCode: String?, sourceGA: String?, isSTLPopup: Boolean) {
    }
}
