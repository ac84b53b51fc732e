/*
 * Builds the luxe closet list on top of NewClosetAdapter, passing it the product list, click
 * listener, scroll listener, price-drop flag and image list unchanged and replacing only how rows
 * are created. Each view type maps to one layout. The even, odd and fallback product layouts all
 * share LuxeClosetViewHolder, so those rows differ only in the inflated XML. The load-more footer
 * gets the scroll listener rather than the product click listener.
 */
package com.vallelia.ajio.closet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.closet.adapter.refresh.ClosetLoadMoreViewHolder
import com.vallelia.ajio.closet.adapter.refresh.LuxeClosetPriceDropViewHolder
import com.vallelia.ajio.closet.adapter.refresh.LuxeClosetViewHolder
import com.vallelia.ajio.closet.callbacks.OnClosetListProductClickListener
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener
import com.vallelia.ajio.services.data.Product.Product

/**
 * priceDropped defaults to false and listImages to a new empty list, so callers that show only
 * products can leave out both.
 */
class LuxeClosetAdapter(productList: ImmutableList<Product>, onClosetListProductClickListener: OnClosetListProductClickListener, recyclerViewScrollListener: RecyclerViewScrollListener, priceDropped:Boolean = false, listImages:ArrayList<String>  = arrayListOf<String>()) : NewClosetAdapter(productList, onClosetListProductClickListener, recyclerViewScrollListener,priceDropped,listImages) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 7, 8, 3 or 6, for example 0, falls through to the else branch
        // and gets the generic luxe product row layout.
        when(viewType) {
            // even product row
            7 -> {
                // attachToRoot is false because RecyclerView attaches the row itself, while
                // passing parent still gives the inflated view the correct layout params.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.luxe_closet_prd_row_even, parent, false)
                return LuxeClosetViewHolder(view, parent.context, onClosetListProductClickListener)
            }

            // price drop row
            8 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.luxe_closet_price_drop_row, parent, false)
                // This holder is built without the context that the product row holders receive,
                // so it gets only the view and the click listener.
                return LuxeClosetPriceDropViewHolder(view, onClosetListProductClickListener)
            }

            // load more footer
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.closet_load_more_view, parent, false)
                return ClosetLoadMoreViewHolder(view, recyclerViewScrollListener)
            }

            // odd product row
            6 ->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.luxe_closet_prd_row_odd, parent, false)
                return LuxeClosetViewHolder(view, parent.context, onClosetListProductClickListener)
            }

            else ->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.luxe_closet_prd_row_view, parent, false)
                return LuxeClosetViewHolder(view, parent.context, onClosetListProductClickListener)
            }
        }
    }


}
