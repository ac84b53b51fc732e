/*
 * Keeps the out-of-stock pager and its progress bar in step. The page callback is registered once
 * in init and moves the bar to the selected page. Each setData sets a new adapter and resizes the
 * bar's range to the entry count, then reports this row's adapter position to the cart listener
 * through onSimilarItemsLoaded.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.content.Context
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.adapter.CartInventoryOOSAdapter
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.UiUtils

import java.util.ArrayList

/**
 * The cart's out-of-stock block: a header with the count and the out-of-stock entries in a pager,
 * whose position the progress bar follows. Each entry's actions go to the cart listener.
 */
class CartInventoryOOSViewHolderRefresh(
    view: View,
    val onCartClickListener: OnCartClickListener,
    val context: Context,
    val cartInfoProvider: CartInfoProvider? = null
) : RecyclerView.ViewHolder(view) {

    private val oosHeaderTv: TextView? = view.findViewById(R.id.oosHeaderTv)
    private val oosCountTv: TextView? = view.findViewById(R.id.oosCountTv)
    private val oosPager: ViewPager2? = view.findViewById(R.id.oosRv)
    private val progressIndicator: SeekBar? = view.findViewById(R.id.progressIndicator)

    init {
        // The bar only displays progress; disabling it stops the user from dragging it out of step
        // with the pager.
        progressIndicator?.isEnabled = false
        oosPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                progressIndicator?.progress = position
            }
        })
    }

    fun setData(oosEntries: ArrayList<CartEntry>?) {
        val count = oosEntries?.size ?: 0
        oosHeaderTv?.text = UiUtils.getString(R.string.cart_out_of_stock_alert)
        oosCountTv?.text = UiUtils.getString(R.string.oos_cart_label, count)
        oosPager?.adapter = CartInventoryOOSAdapter(onCartClickListener, oosEntries)
        // The maximum is the last page index: three entries give max 2, so page 2 fills the bar;
        // zero entries give 0 rather than -1.
        progressIndicator?.max = if (count > 0) count - 1 else 0
        // A single page needs no progress, so the bar shows only from two entries up.
        progressIndicator?.visibility = if (count > 1) View.VISIBLE else View.GONE
        onCartClickListener.onSimilarItemsLoaded(bindingAdapterPosition)
    }
}
