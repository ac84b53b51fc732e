/*
 * Hosts the similar-products Compose UI and acts as its own OnPLPProductClickListener. Clicks from
 * SimilarProductsContent are forwarded to the page's OnProductClickListener with fixed source
 * labels. bindView must run before setSimilarProductUi, which trims the list and then sets the
 * composable content. showSimilarProducts and onDodTimerFinished do nothing here.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.platform.ComposeView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.plp.callbacks.OnPLPProductClickListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.SaleGAData

class SimilarToHolder(val pdpInfoProvider: PDPInfoProvider, val onProductClickListener: OnProductClickListener) : EpoxyHolder(),
    OnPLPProductClickListener {
    private lateinit var parentView: ComposeView
    private lateinit var onPLPProductClickListener: OnPLPProductClickListener

    @ExperimentalFoundationApi
    override fun bindView(itemView: View) {
        parentView = itemView.findViewById(R.id.similar_to_compose)
        // The holder passes itself as the listener, so the composable's callbacks land in the
        // overrides below.
        onPLPProductClickListener = this
    }

    override fun onItemClicked(
        productCode: String?, clickedPosition: Int, clickedProduct: Product?, price: String?, discount: Float,
        saleGAData: SaleGAData?
    ) {
        // Only the product, its position and a fixed label are forwarded; productCode, price,
        // discount and saleGAData are dropped.
        onProductClickListener.onItemClicked(
            clickedProduct,
            clickedPosition,
            "Similar Products"
        )
    }

    override fun addToCloset(product: Product?, itemCode: String?) {
        // Adding and removing both pass the same widget label and false.
        onProductClickListener.addToCloset(
            product,
            itemCode,
            "similar products widget",
            false
        )
    }

    override fun removeFromCloset(product: Product?, itemCode: String?) {
        onProductClickListener.removeFromCloset(
            product,
            itemCode,
            "similar products widget",
            false
        )
    }

    override fun showSimilarProducts(product: Product?, gaLabel: String?) {
    }

    override fun onDodTimerFinished() {
    }


    @ExperimentalFoundationApi
    fun setSimilarProductUi(productList: ArrayList<Product>?) {
        // Only lists longer than 15 are trimmed. subList(15, size).clear() removes index 15 onward
        // in place, so the caller's list shrinks too: 20 items become 15, and 10 stay 10. A null
        // list is passed on unchanged.
        if (productList?.size ?: 0 > 4) {
            productList?.size?.let {
                if (productList?.size ?: 0 > 15) {
                    productList?.subList(15, it)?.clear()
                }
            }
        }
        // Each call replaces the ComposeView's previous content.
        parentView.setContent {
            SimilarProductsContent(productList, onPLPProductClickListener)
        }
    }
}
