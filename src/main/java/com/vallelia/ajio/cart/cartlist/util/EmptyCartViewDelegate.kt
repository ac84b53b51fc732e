package com.vallelia.ajio.cart.cartlist.util

import android.app.Application
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnEmptyCartClosetClickListener
import com.vallelia.ajio.cart.cartlist.adapter.EmptyCartClosetListAdapter
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.services.data.Product.ProductsList

/**
 * The empty bag's view: the wishlisted products in a strip, or the empty-wishlist note when there
 * are none; a tap on either opens the wishlist.
 */
class EmptyCartViewDelegate(
    private val context: Context?,
    private val emptyView: View,
    private val fragment: NewCartListFragment
) : OnEmptyCartClosetClickListener {

    private val productContainer: RecyclerView? = emptyView.findViewById(R.id.emptyCartProductContainer)
    private val emptyWishlistContainer: View? = emptyView.findViewById(R.id.emptyWishlistContainer)

    init {
        productContainer?.layoutManager = LinearLayoutManager(context ?: emptyView.context, RecyclerView.HORIZONTAL, false)
        // the empty-wishlist note opens the wishlist too, whose own empty state leads on
        emptyWishlistContainer?.setOnClickListener { onClosetClicked() }
    }

    fun setData(productList: ProductsList?, application: Application) {
        val products = productList?.products
        if (products.isNullOrEmpty()) {
            productContainer?.visibility = View.GONE
            emptyWishlistContainer?.visibility = View.VISIBLE
        } else {
            emptyWishlistContainer?.visibility = View.GONE
            productContainer?.visibility = View.VISIBLE
            productContainer?.adapter = EmptyCartClosetListAdapter(products, this)
        }
    }

    override fun onClosetClicked() {
        fragment.goToWishList()
    }
}
